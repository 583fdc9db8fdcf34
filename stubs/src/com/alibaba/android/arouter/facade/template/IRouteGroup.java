// Replaces ARouter's IRouteGroup (arouter-api is an AAR, not on Maven's class path): the template a generated route group implements.
package com.alibaba.android.arouter.facade.template;

import com.alibaba.android.arouter.facade.model.RouteMeta;

import java.util.Map;

public interface IRouteGroup {
    /** Puts the group's routes into the atlas, keyed by path. */
    void loadInto(Map<String, RouteMeta> atlas);
}
