// Replaces ARouter's IProviderGroup (arouter-api is an AAR, not on Maven's class path): the template a module's generated provider list implements.
package com.alibaba.android.arouter.facade.template;

import com.alibaba.android.arouter.facade.model.RouteMeta;

import java.util.Map;

public interface IProviderGroup {
    /** Puts the module's providers in, keyed by service name. */
    void loadInto(Map<String, RouteMeta> providers);
}
