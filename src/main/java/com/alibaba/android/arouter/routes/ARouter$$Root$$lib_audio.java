/*
 * Root table for lib_audio: maps the group name "audio" to the class that adds that group's
 * routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$lib_audio implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Stores the group class rather than an instance.
    routes.put("audio", ARouter$$Group$$audio.class);
  }
}
