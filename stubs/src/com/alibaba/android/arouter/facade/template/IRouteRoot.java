// Replaces ARouter's IRouteRoot (arouter-api is an AAR, not on Maven's class path): the template a module's generated route root implements.
package com.alibaba.android.arouter.facade.template;

import java.util.Map;

public interface IRouteRoot {
    /** Puts the module's route groups in, keyed by group name. */
    void loadInto(Map<String, Class<? extends IRouteGroup>> routes);
}
