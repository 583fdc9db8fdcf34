package com.imooc.lib_audio.mediaplayer.events;

/**
 * 开始播放事件
 */
public class AudioStartEvent {
}
