/*
 * Posted by the player's progress task; the activity moves its seek bar and time text from it.
 */
package com.imooc.lib_audio.mediaplayer.events;

/**
 * 播放进度事件, 播放中每秒发送一次
 */
public class AudioProgressEvent {
    /**
     * 当前播放位置(毫秒)
     */
    public int progress;

    public AudioProgressEvent(int progress) {
        this.progress = progress;
    }
}
