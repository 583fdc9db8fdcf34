package com.imooc.lib_audio.mediaplayer.events;

/**
 * 播放完成事件
 */
public class AudioCompleteEvent {
}
