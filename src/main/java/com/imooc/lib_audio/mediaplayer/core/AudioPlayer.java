/*
 * Wraps one CustomMediaPlayer and turns its callbacks into EventBus posts: load resets the player
 * and starts an asynchronous prepare, onPrepared records PREPARED and announces it, and start
 * begins playback plus a main-thread task that posts the position each second. Every control
 * method except load first reads the state CustomMediaPlayer records, so start, seekTo, pause and
 * resume are ignored in states where MediaPlayer would reject them. The progress task is removed
 * on completion, error and release, and it also stops itself at its next run once the state leaves
 * STARTED, as after pause.
 */
package com.imooc.lib_audio.mediaplayer.core;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.imooc.lib_audio.mediaplayer.events.AudioCompleteEvent;
import com.imooc.lib_audio.mediaplayer.events.AudioLoadEvent;
import com.imooc.lib_audio.mediaplayer.events.AudioPreparedEvent;
import com.imooc.lib_audio.mediaplayer.events.AudioProgressEvent;
import com.imooc.lib_audio.mediaplayer.events.AudioStartEvent;
import com.imooc.lib_audio.mediaplayer.model.AudioBean;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

/**
 * 播放一段音频, 并通过 EventBus 发出加载、准备完成、开始、进度和完成事件
 */
public class AudioPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener {

    private static final String TAG = "AudioPlayer";
    private static final int PROGRESS_INTERVAL = 1000;

    private final CustomMediaPlayer mMediaPlayer;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Reschedules itself only while the state is STARTED, so the same check is its stop condition;
     * five seconds of playback yield about five progress events.
     */
    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            if (getStatus() == CustomMediaPlayer.Status.STARTED) {
                EventBus.getDefault().post(new AudioProgressEvent(mMediaPlayer.getCurrentPosition()));
                mHandler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    public AudioPlayer() {
        mMediaPlayer = new CustomMediaPlayer();
        mMediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
        // CustomMediaPlayer stores the completion listener rather than registering it, and calls
        // it only after recording COMPLETED.
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnCompletionListener(this);
        mMediaPlayer.setOnErrorListener(this);
    }

    /**
     * 异步准备, 准备完成后发出 AudioPreparedEvent
     */
    public void load(AudioBean audioBean) {
        try {
            // Reset returns the player to IDLE from any state, which setDataSource requires;
            // without it a second load would throw IllegalStateException and only be logged.
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(audioBean.getMUrl());
            mMediaPlayer.prepareAsync();
            // Posted as soon as prepareAsync returns, well before the prepared callback; if a step
            // above throws, no load event is sent.
            EventBus.getDefault().post(new AudioLoadEvent());
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            Log.e(TAG, "load: " + audioBean.getMUrl(), e);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Recording PREPARED here is what lets start, seekTo and getDuration through isPlayable.
        mMediaPlayer.setPrepared();
        EventBus.getDefault().post(new AudioPreparedEvent());
    }

    /**
     * 准备完成(或暂停、播完)后才能开始
     */
    public void start() {
        if (!isPlayable()) {
            return;
        }
        mMediaPlayer.start();
        EventBus.getDefault().post(new AudioStartEvent());
        // Removing before posting keeps a single progress chain when start is called again while
        // already playing.
        mHandler.removeCallbacks(mProgressTask);
        mHandler.post(mProgressTask);
    }

    public void pause() {
        if (getStatus() == CustomMediaPlayer.Status.STARTED) {
            // The progress task stays queued; its next run sees PAUSED and does not reschedule.
            mMediaPlayer.pause();
        }
    }

    public void resume() {
        if (getStatus() == CustomMediaPlayer.Status.PAUSED) {
            start();
        }
    }

    public void seekTo(int position) {
        if (isPlayable()) {
            mMediaPlayer.seekTo(position);
        }
    }

    /**
     * 总时长(毫秒), 准备完成前为 0
     */
    public int getDuration() {
        return isPlayable() ? mMediaPlayer.getDuration() : 0;
    }

    public CustomMediaPlayer.Status getStatus() {
        return mMediaPlayer.getState();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mHandler.removeCallbacks(mProgressTask);
        EventBus.getDefault().post(new AudioCompleteEvent());
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.e(TAG, "onError: " + what + ", " + extra);
        mHandler.removeCallbacks(mProgressTask);
        // Returning true marks the error as handled, so MediaPlayer does not go on to call
        // onCompletion and no completion event is posted for a failed track.
        return true;
    }

    public void release() {
        // The task is dropped first so it cannot read the position of a released player.
        mHandler.removeCallbacks(mProgressTask);
        mMediaPlayer.release();
    }

    private boolean isPlayable() {
        CustomMediaPlayer.Status status = getStatus();
        // COMPLETED counts because MediaPlayer can start or seek again after playback completes;
        // IDLE and INITIALIZED cannot.
        return status == CustomMediaPlayer.Status.PREPARED || status == CustomMediaPlayer.Status.STARTED
                || status == CustomMediaPlayer.Status.PAUSED || status == CustomMediaPlayer.Status.COMPLETED;
    }
}
