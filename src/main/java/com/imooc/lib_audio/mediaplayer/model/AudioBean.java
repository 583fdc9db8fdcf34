/*
 * Holds only the address that AudioPlayer.load passes to the media player.
 */
package com.imooc.lib_audio.mediaplayer.model;

/**
 * 一段音频
 */
public class AudioBean {
    /**
     * 音频地址
     */
    private String mUrl;

    public String getMUrl() {
        return mUrl;
    }

    public void setMUrl(String mUrl) {
        this.mUrl = mUrl;
    }
}
