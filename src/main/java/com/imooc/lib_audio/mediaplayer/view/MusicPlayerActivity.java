/*
 * Builds its layout in code and drives one AudioPlayer through EventBus: loading the url extra
 * leads to a prepared event whose handler starts playback, and the start, progress and completion
 * events then update the button label, seek bar and time text on the main thread. The button reads
 * the player's state to choose pause or start, and releasing the seek bar seeks the player.
 * Registration lasts from onCreate until onDestroy, which also releases the player.
 */
package com.imooc.lib_audio.mediaplayer.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.imooc.lib_audio.mediaplayer.core.AudioPlayer;
import com.imooc.lib_audio.mediaplayer.core.CustomMediaPlayer;
import com.imooc.lib_audio.mediaplayer.events.AudioCompleteEvent;
import com.imooc.lib_audio.mediaplayer.events.AudioPreparedEvent;
import com.imooc.lib_audio.mediaplayer.events.AudioProgressEvent;
import com.imooc.lib_audio.mediaplayer.events.AudioStartEvent;
import com.imooc.lib_audio.mediaplayer.model.AudioBean;
import com.imooc.lib_audio.mediaplayer.utils.Utils;
import com.imooc.lib_commin_ui.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 播放器页 (ARouter "/audio/music_activity"): plays the audio at the "url" extra once it is
 * prepared, shows the played and total time on a seek bar, and pauses or resumes from one button.
 */
public class MusicPlayerActivity extends BaseActivity {
    private AudioPlayer mAudioPlayer;
    private TextView mTime;
    private SeekBar mSeekBar;
    private Button mPlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        mTime = new TextView(this);
        mSeekBar = new SeekBar(this);
        mPlay = new Button(this);
        mPlay.setText("播放");
        root.addView(mTime);
        root.addView(mSeekBar);
        root.addView(mPlay);
        setContentView(root);

        mAudioPlayer = new AudioPlayer();
        // Registered before load, so the prepared event cannot arrive before this activity is
        // listening.
        EventBus.getDefault().register(this);
        // Reads 00:00 / 00:00 at this point, because getDuration is 0 until preparation completes.
        showTime(0);
        mPlay.setOnClickListener(v -> {
            if (mAudioPlayer.getStatus() == CustomMediaPlayer.Status.STARTED) {
                mAudioPlayer.pause();
                // Pausing posts no event, so the label is changed here directly.
                mPlay.setText("播放");
            } else {
                // From PAUSED or COMPLETED this plays again and the start event relabels the
                // button; before preparation it does nothing.
                mAudioPlayer.start();
            }
        });
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The seek bar's max is the duration in milliseconds, so its progress is a
                // position the player can seek to directly; before preparation seekTo is ignored.
                mAudioPlayer.seekTo(seekBar.getProgress());
                showTime(seekBar.getProgress());
            }
        });
        String url = getIntent().getStringExtra("url");
        // With no url nothing is loaded and the button stays inert.
        if (!TextUtils.isEmpty(url)) {
            AudioBean audioBean = new AudioBean();
            audioBean.setMUrl(url);
            mAudioPlayer.load(audioBean);
        }
    }

    private void showTime(int progress) {
        // Example: at 65000 ms of a 200000 ms track this shows 01:05 / 03:20.
        mTime.setText(Utils.formatTime(progress) + " / "
                + Utils.formatTime(mAudioPlayer.getDuration()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioPreparedEvent(AudioPreparedEvent event) {
        mAudioPlayer.start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioStartEvent(AudioStartEvent event) {
        // Set on every start, because the duration is only known after preparation.
        mSeekBar.setMax(mAudioPlayer.getDuration());
        mPlay.setText("暂停");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioProgressEvent(AudioProgressEvent event) {
        mSeekBar.setProgress(event.progress);
        showTime(event.progress);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioCompleteEvent(AudioCompleteEvent event) {
        mPlay.setText("播放");
        // Shows the full length, since the last progress event can fall up to a second short.
        showTime(mAudioPlayer.getDuration());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the bus stops holding this activity, then releases the player, which also
        // cancels its progress task.
        EventBus.getDefault().unregister(this);
        mAudioPlayer.release();
    }
}
