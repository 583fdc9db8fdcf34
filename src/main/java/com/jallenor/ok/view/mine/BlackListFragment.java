/*
 * Shows a paged list of blacklist entries loaded from the server, and lets the user delete rows or
 * play a row's recording through one AudioPlayer. initView wires up the list, the pull-to-refresh
 * and load-more callbacks and the seek bar, then starts the first fetch. initData registers for
 * EventBus, so the player's events update the seek bar and time labels on the main thread. A row's
 * status drives the play button: 1 is playing, 2 is paused, and any other value starts a fresh
 * load. currentItem and currentPosition mark the active row for the progress and completion
 * handlers.
 */
package com.jallenor.ok.view.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.imooc.lib_audio.mediaplayer.core.AudioPlayer;
import com.imooc.lib_audio.mediaplayer.events.AudioCompleteEvent;
import com.imooc.lib_audio.mediaplayer.events.AudioLoadEvent;
import com.imooc.lib_audio.mediaplayer.events.AudioPreparedEvent;
import com.imooc.lib_audio.mediaplayer.events.AudioProgressEvent;
import com.imooc.lib_audio.mediaplayer.events.AudioStartEvent;
import com.imooc.lib_audio.mediaplayer.model.AudioBean;
import com.imooc.lib_audio.mediaplayer.utils.Utils;
import com.imooc.lib_commin_ui.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jallenor.ok.R;
import com.jallenor.ok.api.HttpConstants;
import com.jallenor.ok.constant.Constant;
import com.jallenor.ok.model.BlackList;
import com.jallenor.ok.utils.ToastUtil;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BlackListFragment extends BaseFragment {

    /**
     * One player serves every row; it is created at the end of initView and released in release.
     */
    private AudioPlayer mAudioPlayer;
    //进度条是否正在被拖拽
    private boolean HOLD;

    private static final String TYPE = "type";
    /**
     * Backing list shared with the adapter, so every change here must be followed by a notify
     * call.
     */
    private List<BlackList> blackLists = new ArrayList<>();
    private RecyclerView rc_blacklist;
    private BlackListAdapter blackListAdapter;
    private SmartRefreshLayout refreshLayout;

    /**
     * Play/pause icon of the audio panel; its image is switched together with the active row's
     * status.
     */
    private ImageView iv_play_pause;
    private SeekBar currentSeekBar;
    private TextView time_current, time_total;
    /**
     * Row whose recording was last started; null until the first play.
     */
    private BlackList currentItem;
    /**
     * Adapter position of currentItem, -1 until a row is played; the completion handler refreshes
     * this row.
     */
    private int currentPosition = -1;


    /**
     * Stores the type in the fragment arguments, which Android keeps when it recreates the
     * fragment.
     */
    public static BlackListFragment getInstance(int type) {
        BlackListFragment fragment = new BlackListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_blacklist;
    }

    @Override
    protected void initView() {
        rc_blacklist = findViewById(R.id.rc_blacklist);
        rc_blacklist.setLayoutManager(new LinearLayoutManager(getContext()));
        blackListAdapter = new BlackListAdapter(blackLists);
        rc_blacklist.setAdapter(blackListAdapter);
        // Child clicks are told apart by view id: the delete label removes the row, and the play
        // button toggles it. For example, tapping a row with status 1 pauses it and sets 2, and
        // tapping it again resumes it and sets 1.
        blackListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_del) {
                del(position);
            } else {
                if (view.getId() == R.id.iv_play_pause) {
                    if (blackLists.get(position).getStatus() == 1) {
                        mAudioPlayer.pause();
                        iv_play_pause.setImageResource(R.mipmap.icon_play);
                        blackLists.get(position).setStatus(2);
                        blackListAdapter.notifyItemChanged(position);
                    } else if (blackLists.get(position).getStatus() == 2) {
                        mAudioPlayer.resume();
                        iv_play_pause.setImageResource(R.mipmap.icon_pause);
                        blackLists.get(position).setStatus(1);
                        blackListAdapter.notifyItemChanged(position);
                    } else {
                        // Resets the row that was active before so that only one row shows as
                        // playing. Stays null until the first row is played.
                        if (currentItem != null && blackLists.indexOf(currentItem) != -1) {
                            currentItem.setStatus(0);
                            blackListAdapter.notifyItemChanged(blackLists.indexOf(currentItem));
                        }
                        // Only the URL is set here; playback actually begins in
                        // onAudioPreparedEvent once the prepared event arrives.
                        AudioBean audioBean = new AudioBean();
                        audioBean.setMUrl(blackLists.get(position).getRecordUrl());
                        mAudioPlayer.load(audioBean);
                        iv_play_pause.setImageResource(R.mipmap.icon_pause);
                        blackLists.get(position).setStatus(1);
                    }
                    // Set after every branch so the progress and completion handlers act on the
                    // row just tapped.
                    currentItem = blackLists.get(position);
                    currentPosition = position;
                    // Also needed for the fresh-load branch, which changes the status without
                    // notifying.
                    blackListAdapter.notifyItemChanged(position);
                }
            }
        });
        getBlackList(Constant.TYPE_REFRESH);
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Back to the first page; the refresh branch of the response then replaces the whole
            // list.
            pageIndex = 1;
            getBlackList(Constant.TYPE_REFRESH);
        });
        // Load-more sends the current pageIndex, which each successful response advances.
        refreshLayout.setOnLoadMoreListener(layout -> getBlackList(Constant.TYPE_LOAD_MORE));

        iv_play_pause = findViewById(R.id.iv_play_pause);
        currentSeekBar = findViewById(R.id.audio_seek);
        time_current = findViewById(R.id.time_current);
        time_total = (TextView) findViewById(R.id.time_total);
        currentSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for user drags and for setProgress calls alike, so the label tracks both.
                time_current.setText(Utils.formatTime(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // While HOLD is set, progress events stop moving the thumb under the user's
                // finger.
                HOLD = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks once on release instead of on every drag step.
                mAudioPlayer.seekTo(seekBar.getProgress());
                HOLD = false;
            }
        });
        mAudioPlayer = new AudioPlayer();
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
    }

    /**
     * Posts the current page and page size. On success a refresh replaces the list and a load-more
     * appends to it, and then pageIndex moves on by one. For example, with pageSize 10 a reply of
     * 7 items ends paging with no more data. The audio panel is hidden when the list ends up empty
     * or the server reports failure.
     */
    private void getBlackList(int refreshType) {
        Kalle.post(HttpConstants.HOST + HttpConstants.GET_BLACKLIST)
                .tag(this)
                .param("Page", pageIndex)
                .param("PageSize", pageSize)
                .perform(new SimpleCallback<List<BlackList>>() {
                    @Override
                    public void onResponse(SimpleResponse<List<BlackList>, String> response) {
                        if (response.isSucceed()) {
                            if (refreshType == Constant.TYPE_REFRESH) {
                                refreshLayout.finishRefresh();
                                blackLists.clear();
                                blackLists.addAll(response.succeed());
                            } else if (refreshType == Constant.TYPE_LOAD_MORE) {
                                refreshLayout.finishLoadMore();
                                blackLists.addAll(response.succeed());
                            }
                            blackListAdapter.notifyDataSetChanged();
                            pageIndex = pageIndex + 1;
                            if (response.succeed().size() < pageSize) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            if (blackLists.size() == 0) {
                                findViewById(R.id.audio_view).setVisibility(View.GONE);
                            } else {
                                findViewById(R.id.audio_view).setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Both are finished without checking refreshType, which stops
                            // whichever indicator is running.
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            findViewById(R.id.audio_view).setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        // On an exception the indicators are stopped, but the list and the panel
                        // stay as they were.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    //音频播放进度
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioProgressEvent(AudioProgressEvent audioProgressEvent) {
        // This local is the playback position from the event, not the row index held in the field
        // of the same name.
        int currentPosition = audioProgressEvent.progress;
        // Kept on the active row alongside its status.
        currentItem.setCurrent(currentPosition);
        time_current.setText(Utils.formatTime(currentPosition));
        // The time label above still follows playback while the user drags; only the thumb is left
        // alone.
        if (!HOLD) {
            currentSeekBar.setProgress(currentPosition);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioPreparedEvent(AudioPreparedEvent audioPreparedEvent) {
        // The maximum is set to the duration so seek bar progress and seekTo share one unit.
        // Calling start here is what begins playback after a load.
        time_total.setText(Utils.formatTime(mAudioPlayer.getDuration()));
        currentSeekBar.setMax(mAudioPlayer.getDuration());
        mAudioPlayer.start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioStartEvent(AudioStartEvent audioStartEvent) {
        // Start and load events refresh the total and the maximum the same way.
        time_total.setText(Utils.formatTime(mAudioPlayer.getDuration()));
        currentSeekBar.setMax(mAudioPlayer.getDuration());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioLoadEvent(AudioLoadEvent audioLoadEvent) {
        time_total.setText(Utils.formatTime(mAudioPlayer.getDuration()));
        currentSeekBar.setMax(mAudioPlayer.getDuration());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioCompleteEvent(AudioCompleteEvent audioCompleteEvent) {
        // Status 0 makes the next tap on this row go through the fresh-load branch, and the seek
        // bar is rewound to match.
        currentItem.setStatus(0);
        blackListAdapter.notifyItemChanged(currentPosition);
        iv_play_pause.setImageResource(R.mipmap.icon_play);
        currentSeekBar.setProgress(0);
    }

    public void release() {
        EventBus.getDefault().unregister(this);
        if (mAudioPlayer != null) {
            mAudioPlayer.release();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        release();
    }

    private void del(int position) {
        // The row object is captured so the response looks it up again, even if the list was
        // refreshed or shifted in the meantime. If it is gone nothing is removed, though the
        // success toast still shows.
        BlackList item = blackLists.get(position);
        Kalle.get(HttpConstants.HOST + HttpConstants.DEL_BLACKLIST)
                .tag(this)
                .param("id", blackLists.get(position).getId())
                .perform(new SimpleCallback<Object>() {
                    @Override
                    public void onResponse(SimpleResponse<Object, String> response) {
                        if (response.isSucceed()) {
                            int index = blackLists.indexOf(item);
                            if (index != -1) {
                                blackLists.remove(index);
                                blackListAdapter.notifyItemRemoved(index);
                            }
                            ToastUtil.show("操作成功");
                        } else {
                            // On failure the server's message is shown and the list is left
                            // unchanged.
                            ToastUtil.show(response.failed());
                        }
                    }
                });
    }
}
