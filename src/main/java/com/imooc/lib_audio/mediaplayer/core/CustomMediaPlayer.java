/*
 * Subclasses MediaPlayer to mirror its state in a field: each overridden transition calls the
 * platform method first and updates the field only if that returns, so a throwing call leaves the
 * recorded state unchanged. Completion is intercepted by registering this object with the
 * superclass and forwarding to whatever listener a caller sets.
 */
package com.imooc.lib_audio.mediaplayer.core;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * 记录自身状态的 MediaPlayer
 */
public class CustomMediaPlayer extends MediaPlayer implements MediaPlayer.OnCompletionListener {

    public enum Status {
        IDLE, INITIALIZED, PREPARED, STARTED, PAUSED, COMPLETED
    }

    private Status mState;
    private OnCompletionListener mOnCompletionListener;

    public CustomMediaPlayer() {
        super();
        mState = Status.IDLE;
        // Calls super so the override below does not store this object as its own forwarded
        // listener, which would make onCompletion call itself forever.
        super.setOnCompletionListener(this);
    }

    @Override
    public void reset() {
        super.reset();
        mState = Status.IDLE;
    }

    @Override
    public void setDataSource(String path) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        super.setDataSource(path);
        mState = Status.INITIALIZED;
    }

    @Override
    public void start() {
        super.start();
        mState = Status.STARTED;
    }

    @Override
    public void pause() throws IllegalStateException {
        super.pause();
        mState = Status.PAUSED;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        // Keeps the listener instead of registering it, so the superclass continues to report
        // completion to this object first.
        mOnCompletionListener = listener;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mState = Status.COMPLETED;
        if (mOnCompletionListener != null) {
            mOnCompletionListener.onCompletion(mp);
        }
    }

    /**
     * 由准备完成的回调标记
     */
    void setPrepared() {
        mState = Status.PREPARED;
    }

    public Status getState() {
        return mState;
    }
}
