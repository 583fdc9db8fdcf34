/*
 * Binds estate project rows and drives one shared AudioPlayer for the rows that carry a recording
 * URL. The player is created once. It comes from the first item at construction, or else from the
 * first row bound with a URL. Every row's play button and seek bar then talk to that same
 * instance. Player events arrive over EventBus on the main thread and are written into the row
 * bound most recently with a recording, held in currentItem, currentSeekBar and tv_current. The
 * constructor registers with EventBus, so the owner must call release() to unregister and free the
 * player.
 */
package com.jallenor.ok.view.customer;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.imooc.lib_audio.mediaplayer.core.AudioPlayer;
import com.imooc.lib_audio.mediaplayer.core.CustomMediaPlayer;
import com.imooc.lib_audio.mediaplayer.events.AudioCompleteEvent;
import com.imooc.lib_audio.mediaplayer.events.AudioLoadEvent;
import com.imooc.lib_audio.mediaplayer.events.AudioPreparedEvent;
import com.imooc.lib_audio.mediaplayer.events.AudioProgressEvent;
import com.imooc.lib_audio.mediaplayer.events.AudioStartEvent;
import com.imooc.lib_audio.mediaplayer.model.AudioBean;
import com.imooc.lib_audio.mediaplayer.utils.Utils;
import com.imooc.lib_image_loader.app.ImageLoaderManager;
import com.jallenor.ok.R;
import com.jallenor.ok.model.customer.EstateProject;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EstateProjectAdapter extends BaseQuickAdapter<EstateProject, BaseViewHolder> {

    /**
     * Null until an item with a record URL is seen: the first item at construction, else the first
     * such row bound.
     */
    private AudioPlayer mAudioPlayer;
    /**
     * Item of the most recently bound row with a recording; progress events store their position
     * in it, and completion resets it to 0.
     */
    private EstateProject currentItem;
    /**
     * Seek bar and time label of that same row; each bind of a row with a recording overwrites
     * both, so events update only that row.
     */
    private SeekBar currentSeekBar;
    private TextView tv_current;
    /**
     * True while the user drags the seek bar, so progress events still update the label but do not
     * move the thumb under the finger.
     */
    private boolean HOLD;
    private int currentPosition;

    /**
     * Loads the player only when the list is non-empty and its first item has a URL, then
     * registers for player events; an empty list leaves the player to convert.
     */
    public EstateProjectAdapter(List<EstateProject> list) {
        super(R.layout.item_estate_project, list);
        if (list.size() > 0 && TextUtils.isEmpty(list.get(0).getRecordUrl()) == false) {
            loadPlayer(list.get(0).getRecordUrl());
        }
        EventBus.getDefault().register(this);
    }

    /**
     * Creates a player and loads one AudioBean holding the URL; the constructor and the null check
     * in convert keep this to at most one call per adapter.
     */
    private void loadPlayer(String recordUrl) {
        mAudioPlayer = new AudioPlayer();
        AudioBean audioBean = new AudioBean();
        audioBean.setMUrl(recordUrl);
        mAudioPlayer.load(audioBean);
    }

    @Override
    protected void convert(BaseViewHolder helper, EstateProject item) {
        ImageView imageView = (ImageView) helper.getView(R.id.iv_image);

        ImageLoaderManager.getInstance().displayImageForView(imageView, item.getMainImg());

        helper.setText(R.id.tv_project_name, item.getProjectName())
                .setText(R.id.tv_type_area, item.getPropertyUsage() + "·" + item.getProjectRegionName())
                .setText(R.id.tv_price, item.getAprice() + "元/㎡")
                .setText(R.id.tv_project_name_audio, item.getProjectName())
                .setText(R.id.tv_time, item.getAddTime() + "    " + item.getExtensionPlanName())
                .setText(R.id.time_total, item.getDurationStr())
                .setText(R.id.tv_duration, Utils.formatTime(item.getDuration()))
                .addOnClickListener(R.id.iv_download)
        ;
        TextView tv_price = helper.getView(R.id.tv_price);
        // The price is hidden when it parses to zero, such as "0" or "0.00"; a value such as
        // "12000" shows as "12000元/㎡".
        if (Double.parseDouble(item.getAprice()) == 0) {
            tv_price.setVisibility(View.GONE);
        } else {
            tv_price.setVisibility(View.VISIBLE);
        }

        View audio_view = helper.getView(R.id.audio_view);

        // A list that had no recording when the adapter was made gets its player from the first
        // row bound with one.
        if (mAudioPlayer == null && !TextUtils.isEmpty(item.getRecordUrl())) {
            loadPlayer(item.getRecordUrl());
        }

        // Rows without a URL hide the whole audio area and skip all listener setup.
        if (TextUtils.isEmpty(item.getRecordUrl())) {
            audio_view.setVisibility(View.GONE);
        } else {
            audio_view.setVisibility(View.VISIBLE);

            View view_name = helper.getView(R.id.view_name);
            ImageView ivPlayPause = helper.getView(R.id.iv_play_pause);
            View view_seek = helper.getView(R.id.view_seek);
            currentSeekBar = helper.getView(R.id.audio_seek);
            tv_current = helper.getView(R.id.time_current);
            // Max and position start from the item's stored duration and saved position, so a
            // re-bound row shows where playback was; start and load events later reset the max
            // from the player.
            currentSeekBar.setMax(item.getDuration());
            currentSeekBar.setProgress(item.getCurrent());

            currentItem = item;

            currentSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    tv_current.setText(Utils.formatTime(progress));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    HOLD = true;
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Seeks only when the drag ends, then clears HOLD so progress events move the
                    // thumb again.
                    mAudioPlayer.seekTo(seekBar.getProgress());
                    HOLD = false;
                }
            });

            // A started, paused or completed player shows the seek area, with the pause icon only
            // while started; any other status shows the project name instead.
            if (mAudioPlayer.getStatus() == CustomMediaPlayer.Status.STARTED ||
                    mAudioPlayer.getStatus() == CustomMediaPlayer.Status.PAUSED ||
                    mAudioPlayer.getStatus() == CustomMediaPlayer.Status.COMPLETED) {
                view_seek.setVisibility(View.VISIBLE);
                view_name.setVisibility(View.GONE);

                if (mAudioPlayer.getStatus() == CustomMediaPlayer.Status.STARTED) {
                    ivPlayPause.setImageResource(R.mipmap.icon_pause);
                } else {
                    ivPlayPause.setImageResource(R.mipmap.icon_play);
                }
            } else {
                view_seek.setVisibility(View.GONE);
                view_name.setVisibility(View.VISIBLE);
            }

            // Pauses when started; otherwise starts and seeks to the item's saved position, so a
            // paused or re-bound row continues from where it stopped.
            ivPlayPause.setOnClickListener(v -> {
                view_seek.setVisibility(View.VISIBLE);
                view_name.setVisibility(View.GONE);
                if (mAudioPlayer.getStatus() == CustomMediaPlayer.Status.STARTED) {
                    mAudioPlayer.pause();
                    ivPlayPause.setImageResource(R.mipmap.icon_play);
                } else {
                    mAudioPlayer.start();
                    mAudioPlayer.seekTo(item.getCurrent());
                    ivPlayPause.setImageResource(R.mipmap.icon_pause);
                }
            });


        }

    }

    /**
     * Subscribed, but takes no action on a prepared event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioPreparedEvent(AudioPreparedEvent event) {
    }

    /**
     * Copies each progress value into currentItem so a rebind restores it, and moves the seek bar
     * unless the user is dragging it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioProgressEvent(AudioProgressEvent event) {
        int progress = event.progress;
        currentItem.setCurrent(progress);
        tv_current.setText(Utils.formatTime(progress));
        if (HOLD == false) {
            currentSeekBar.setProgress(progress);
        }
    }

    /**
     * Resets the saved position to 0 and rebinds every row, so icons and seek areas are redrawn
     * from the player's status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioCompleteEvent(AudioCompleteEvent event) {
        currentItem.setCurrent(0);
        notifyDataSetChanged();
    }


    /**
     * Re-reads the duration from the player, since the item's stored duration is only the starting
     * max.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioStartEvent(AudioStartEvent event) {
        currentSeekBar.setMax(mAudioPlayer.getDuration());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioLoadEvent(AudioLoadEvent event) {
        currentSeekBar.setMax(mAudioPlayer.getDuration());
    }


    /**
     * Unregisters before releasing so no later event reaches the adapter; the player is null when
     * no item ever had a URL.
     */
    public void release() {
        EventBus.getDefault().unregister(this);
        if (mAudioPlayer != null) {
            mAudioPlayer.release();
        }
    }

    /**
     * Returns null when no item had a recording URL.
     */
    public AudioPlayer getAudioPlayer() {
        return mAudioPlayer;
    }
}
