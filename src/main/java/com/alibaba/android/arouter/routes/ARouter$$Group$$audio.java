/*
 * Registers the audio group's only route in the map given to loadInto, keyed by path, pointing at
 * the music player activity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.imooc.lib_audio.mediaplayer.view.MusicPlayerActivity;

import java.util.Map;

public class ARouter$$Group$$audio implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key repeats the path argument, and the group "audio" matches the key the root table uses
    // for this class.
    atlas.put("/audio/music_activity", RouteMeta.build(RouteType.ACTIVITY, MusicPlayerActivity.class, "/audio/music_activity", "audio", null, -1, -2147483648));
  }
}
