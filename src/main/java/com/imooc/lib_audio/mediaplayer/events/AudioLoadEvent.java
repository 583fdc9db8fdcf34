package com.imooc.lib_audio.mediaplayer.events;

/**
 * 开始加载事件
 */
public class AudioLoadEvent {
}
