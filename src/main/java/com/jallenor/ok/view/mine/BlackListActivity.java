/*
 * Shows the user's blacklist records with a tab row that filters by block status, a date filter
 * popup, paged pull-to-refresh loading, and actions that set a new status on one record or on all
 * checked records. The tab index minus one becomes BlockStatus, which getBlackList sends with the
 * page and date range. setButtonVisible and the adapter's option mode decide which batch controls
 * show. One AudioPlayer plays record audio: row clicks load, pause or resume it. EventBus audio
 * events, registered in onCreate, update the seek bar, time labels and row icons until release
 * unregisters in onDestroy.
 */
package com.jallenor.ok.view.mine;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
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
import com.imooc.lib_commin_ui.base.BaseActivity;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jallenor.ok.R;
import com.jallenor.ok.api.HttpConstants;
import com.jallenor.ok.constant.Constant;
import com.jallenor.ok.model.BlackList;
import com.jallenor.ok.model.ProductTab;
import com.jallenor.ok.utils.ToastUtil;
import com.jallenor.ok.view.customer.ProductTabAdapter;
import com.jallenor.ok.widget.BlackListFilterPopView;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.greenrobot.eventbus.ThreadMode;

public class BlackListActivity extends BaseActivity implements View.OnClickListener, BlackListFilterPopView.FilterListener {


    /**
     * Backing list shared with blackListAdapter; it is only changed in place and followed by
     * adapter notifications, never reassigned.
     */
    private List<BlackList> blackLists = new ArrayList<>();
    private BlackListAdapter blackListAdapter;
    private TextView tv_all, tv_del, tv_delay;
    private CheckBox cb_all;
    private AudioPlayer mAudioPlayer;
    private ImageView iv_play_pause;
    /**
     * True while the user drags the seek bar, so progress events stop moving the thumb under their
     * finger.
     */
    private boolean HOLD;
    private SeekBar currentSeekBar;
    private TextView time_current;
    private TextView time_total;
    /**
     * The record whose audio was last loaded, paused or resumed, and its list position; a position
     * of -1 means no row has been played yet.
     */
    private BlackList currentItem;
    private int currentPosition = -1;
    private ProductTabAdapter productTabAdapter;
    private RecyclerView rc_type, rc_blacklist;
    private List<ProductTab> productTabs = new ArrayList<>();
    /**
     * Index of the selected tab, kept so that tab can be deselected on the next tab click.
     */
    private int currentProductIndex = 0;
    /**
     * Status sent with each list request: the tab index minus one, so -1 for the first tab up to 2
     * for the last.
     */
    private int BlockStatus = -1;
    private SmartRefreshLayout refreshLayout;
    private BlackListFilterPopView filterPopView;
    /**
     * Date range chosen in the filter popup; both stay null until onFilter runs, and they are
     * passed as StartTime and EndTime on every list request.
     */
    private String start;
    private String end;
    private View view_div_filter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_black_list);
        ((TextView) findViewById(R.id.tv_center_title)).setText("我的黑名单");
        findViewById(R.id.tv_back).setOnClickListener(v -> {
            finish();
        });
        tv_all = findViewById(R.id.tv_all);
        cb_all = findViewById(R.id.cb_all);
        tv_del = findViewById(R.id.tv_del);
        tv_delay = findViewById(R.id.tv_delay);
        view_div_filter=findViewById(R.id.view_div_filter);
        // Select-all copies its state onto every loaded record. It also fires when code unchecks
        // it after a refresh, a tab change or a batch action, which clears row selections if it
        // had been checked.
        cb_all.setOnCheckedChangeListener((buttonView, isChecked) -> {
            for (BlackList item : blackLists) {
                item.setChecked(isChecked);
            }
            blackListAdapter.notifyDataSetChanged();
        });
        tv_delay.setOnClickListener(this::onClick);
        tv_all.setOnClickListener(this::onClick);
        tv_del.setOnClickListener(this::onClick);
        findViewById(R.id.tv_filter).setOnClickListener(this::onClick);
        rc_type = findViewById(R.id.rc_type);
        // The four tabs map to BlockStatus -1, 0, 1 and 2 in this order; the first starts selected
        // to match the initial BlockStatus of -1.
        productTabs.add(new ProductTab("全部"));
        productTabs.add(new ProductTab("待处理"));
        productTabs.add(new ProductTab("暂不处理"));
        productTabs.add(new ProductTab("已拉白"));
        productTabs.get(0).setSelected(true);
        productTabAdapter = new ProductTabAdapter(productTabs);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rc_type.setLayoutManager(linearLayoutManager);
        rc_type.setAdapter(productTabAdapter);
        productTabAdapter.setOnItemClickListener((adapter, view, position) -> {
            cb_all.setChecked(false);
            productTabs.get(currentProductIndex).setSelected(false);
            productTabs.get(position).setSelected(true);
            currentProductIndex = position;
            productTabAdapter.notifyDataSetChanged();
            // Example: tapping the fourth tab (index 3) gives BlockStatus 2, the status in which
            // onClick refuses batch mode.
            BlockStatus = position - 1;
            // autoRefresh fires the refresh listener, which resets pageIndex to 1 and reloads with
            // the new BlockStatus.
            refreshLayout.autoRefresh();
            // Batch mode is switched off here and select-all is hidden directly, because
            // setButtonVisible's status-2 case leaves the select-all box untouched.
            if (BlockStatus == 2) {
                blackListAdapter.setOptionMode(false);
                cb_all.setVisibility(View.INVISIBLE);
                tv_all.setText("批量处理");
            }
            setButtonVisible();
        });
        rc_blacklist = findViewById(R.id.rc_blacklist);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rc_blacklist.setLayoutManager(layoutManager);
        blackListAdapter = new BlackListAdapter(blackLists);
        rc_blacklist.setAdapter(blackListAdapter);
        // The row delete and delay buttons act on that single record with status 2 and 1; the play
        // button drives the shared player.
        blackListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_del) {
                option(blackLists.get(position).getId(), 2);
            } else if (view.getId() == R.id.tv_delay) {
                option(blackLists.get(position).getId(), 1);
            } else if (view.getId() == R.id.iv_play_pause) {
                // Row status 1 means playing, 2 paused, and anything else idle; the icon on the
                // bottom player bar is kept in step with the row.
                if (blackLists.get(position).getStatus() == 1) {
                    //暂停播放
                    mAudioPlayer.pause();
                    iv_play_pause.setImageResource(R.mipmap.icon_play);
                    blackLists.get(position).setStatus(2);
                    blackListAdapter.notifyItemChanged(position);
                } else if (blackLists.get(position).getStatus() == 2) {
                    //继续播放
                    mAudioPlayer.resume();
                    iv_play_pause.setImageResource(R.mipmap.icon_pause);
                    blackLists.get(position).setStatus(1);
                    blackListAdapter.notifyItemChanged(position);
                } else {
                    //重新播放
                    if (currentPosition != -1 && currentPosition < blackLists.size()) {
                        blackLists.get(currentPosition).setStatus(0);
                        blackListAdapter.notifyItemChanged(currentPosition);
                    }
                    AudioBean audioBean = new AudioBean();
                    audioBean.setMUrl(blackLists.get(position).getRecordUrl());
                    // Playback of the loaded track is started by onAudioPreparedEvent, which calls
                    // start once preparation is reported.
                    mAudioPlayer.load(audioBean);
                    iv_play_pause.setImageResource(R.mipmap.icon_pause);
                    blackLists.get(position).setStatus(1);
                }
                // Stored in every branch so that progress and completion events update this record
                // and its row.
                currentItem = blackLists.get(position);
                currentPosition = position;
                blackListAdapter.notifyItemChanged(position);
            }
        });
        // Loads the first page for the first tab when the screen opens.
        getBlackList(Constant.TYPE_REFRESH);
        refreshLayout = findViewById(R.id.refreshLayout);
        // Pull-to-refresh restarts paging at 1; load-more continues from the pageIndex left by the
        // last successful response.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageIndex = 1;
            getBlackList(Constant.TYPE_REFRESH);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getBlackList(Constant.TYPE_LOAD_MORE);
        });

        mAudioPlayer = new AudioPlayer();
        iv_play_pause = findViewById(R.id.iv_play_pause);
        currentSeekBar = findViewById(R.id.audio_seek);
        time_current = findViewById(R.id.time_current);
        time_total = findViewById(R.id.time_total);

        // The seek bar works in the player's duration units, because its max is set from
        // getDuration in the audio event handlers.
        currentSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The elapsed-time label follows the thumb at once, whether the change came from
                // the user or from a progress event.
                time_current.setText(Utils.formatTime(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                HOLD = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeking happens only when the thumb is released, so a drag does not issue a seek
                // at every step.
                mAudioPlayer.seekTo(seekBar.getProgress());
                HOLD = false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_all:
                // The last tab (BlockStatus 2) has no batch actions, so batch mode is refused
                // there.
                if (BlockStatus == 2) {
                    ToastUtil.show("此栏目不支持批量处理");
                    return;
                }
                // The label is set from the mode before it flips: leaving batch mode shows the
                // enter text, and entering shows the cancel text.
                if (blackListAdapter.isOptionMode()) {
                    tv_all.setText("批量处理");
                } else {
                    tv_all.setText("取消批量处理");
                }
                blackListAdapter.setOptionMode(!blackListAdapter.isOptionMode());
                setButtonVisible();
                break;
            case R.id.tv_filter:
                // The popup is built once and reused, anchored at the filter divider, and reports
                // the chosen range back through onFilter.
                if (filterPopView==null) {
                    filterPopView = (BlackListFilterPopView) new XPopup.Builder(BlackListActivity.this)
                            .atView(view_div_filter)
                            .autoOpenSoftInput(false)
                            .asCustom(new BlackListFilterPopView(this, this::onFilter));
                }
                filterPopView.show();
                break;
            case R.id.tv_del:
                // The batch buttons send the checked records with status 2 for delete and 1 for
                // delay.
                option(2);
                break;
            case R.id.tv_delay:
                option(1);
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }

    /**
     * Shows the batch controls only in option mode; otherwise they are invisible but keep their
     * space. On the status-1 tab the delay button is removed, and on the status-2 tab both buttons
     * are removed, whatever the mode.
     */
    private void setButtonVisible() {
        int visible;
        if (blackListAdapter.isOptionMode()) {
            visible = View.VISIBLE;
        } else {
            visible = View.INVISIBLE;
        }
        switch (BlockStatus) {
            case -1:
            case 0:
                //全部或待处理
                tv_delay.setVisibility(visible);
                tv_del.setVisibility(visible);
                cb_all.setVisibility(visible);
                break;
            case 1:
                //暂不处理
                tv_delay.setVisibility(View.GONE);
                tv_del.setVisibility(visible);
                cb_all.setVisibility(visible);
                break;
            case 2:
                //已拉白看不到按钮
                tv_delay.setVisibility(View.GONE);
                tv_del.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * refreshType 1 replaces the list and clears select-all; 2 appends a page. The request sends
     * the page, the current tab status and the date range from onFilter.
     */
    private void getBlackList(int refreshType) {
        Kalle.post(HttpConstants.HOST + HttpConstants.GET_BLACKLIST).tag(this)
                .param("Page", pageIndex)
                .param("PageSize", pageSize)
                .param("BlockStatus", BlockStatus)
                .param("StartTime", start)
                .param("EndTime", end)
                .perform(new SimpleCallback<List<BlackList>>() {
                    @Override
                    public void onResponse(SimpleResponse<List<BlackList>, String> response) {
                        if (response.isSucceed()) {
                            switch (refreshType) {
                                case Constant.TYPE_REFRESH:
                                    refreshLayout.finishRefresh();
                                    // A refresh replaces the list contents in place and unchecks
                                    // select-all, which in turn clears the checked flags on the
                                    // new records if select-all had been checked.
                                    blackLists.clear();
                                    blackLists.addAll(response.succeed());
                                    cb_all.setChecked(false);
                                    break;
                                case Constant.TYPE_LOAD_MORE:
                                    refreshLayout.finishLoadMore();
                                    blackLists.addAll(response.succeed());
                                    break;
                            }
                            blackListAdapter.notifyDataSetChanged();
                            // pageIndex advances after either kind of success, so a refresh leaves
                            // it at 2, ready for the next load-more.
                            pageIndex++;
                            // A short page ends paging: if pageSize were 20, a response of 13
                            // records would mark that there is no more data.
                            if (response.succeed().size() < pageSize) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            // The player bar is shown only when records exist, and it is also
                            // hidden after a failed response.
                            if (blackLists.size() == 0) {
                                findViewById(R.id.audio_view).setVisibility(View.GONE);
                            } else {
                                findViewById(R.id.audio_view).setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (refreshType == Constant.TYPE_LOAD_MORE) {
                                refreshLayout.finishLoadMore();
                            } else {
                                refreshLayout.finishRefresh();
                            }
                            findViewById(R.id.audio_view).setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        // On an exception both indicators are stopped, whatever refreshType was.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioProgressEvent(AudioProgressEvent event) {
        //进度回调
        if (currentItem != null) {
            // The position is stored on the current record as well as shown in the label and the
            // seek bar.
            int progress = event.progress;
            currentItem.setCurrent(progress);
            time_current.setText(Utils.formatTime(progress));

            // The thumb is left alone while the user holds it.
            if (!HOLD) {
                currentSeekBar.setProgress(progress);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioPreparedEvent(AudioPreparedEvent event) {
        //准备完成 开始播放
        time_total.setText(Utils.formatTime(mAudioPlayer.getDuration()));
        currentSeekBar.setMax(mAudioPlayer.getDuration());
        mAudioPlayer.start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioStartEvent(AudioStartEvent event) {
        // The start and load events reapply the player's duration to the total-time label and the
        // seek bar range.
        time_total.setText(Utils.formatTime(mAudioPlayer.getDuration()));
        currentSeekBar.setMax(mAudioPlayer.getDuration());

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioLoadEvent(AudioLoadEvent event) {
        time_total.setText(Utils.formatTime(mAudioPlayer.getDuration()));
        currentSeekBar.setMax(mAudioPlayer.getDuration());

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioCompleteEvent(AudioCompleteEvent event) {
        //播放完成
        if (currentItem != null) {
            // Completion returns the record to idle, so its row shows the play icon and a later
            // tap reloads the track from the start.
            currentItem.setStatus(0);
            blackListAdapter.notifyItemChanged(currentPosition);
        }
        iv_play_pause.setImageResource(R.mipmap.icon_play);
        currentSeekBar.setProgress(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscriberExceptionEvent(SubscriberExceptionEvent event) {
        // Logs exceptions thrown inside EventBus subscriber methods, which EventBus reports as
        // this event.
        Log.e("onSubscriberExceptionEvent", event.throwable.getMessage());
    }


    /**
     * Pairs with the register call in onCreate; after this no audio events reach the activity and
     * the player is released.
     */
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


    /**
     * Collects the ids of all checked records and applies the status to them in one request; if
     * none are checked, it only shows a toast and sends nothing.
     */
    private void option(int status) {
        List<String> dels = new ArrayList<>();
        for (BlackList item : blackLists) {
            if (item.isChecked()) {
                dels.add(item.getId());
            }
        }
        if (dels.size() < 1) {
            ToastUtil.show("请选择要操作的记录");
            return;
        }
        Kalle.post(HttpConstants.HOST + HttpConstants.DEL_BLACKLIST).tag(this)
                .param("IdList", dels).param("BlockStatus", status)
                .perform(new SimpleCallback<Object>() {
                    @Override
                    public void onResponse(SimpleResponse<Object, String> response) {
                        if (response.isSucceed()) {
                            // After success the list reloads from page 1 through the refresh
                            // listener, and select-all is cleared.
                            refreshLayout.autoRefresh();
                            cb_all.setChecked(false);
                            ToastUtil.show("操作成功");
                        } else {
                            ToastUtil.show(response.failed());
                        }
                    }
                });
    }

    /**
     * Applies the status to one record; unlike the batch version, it leaves select-all as it is.
     */
    private void option(String id, int status) {
        List<String> dels = new ArrayList<>();
        dels.add(id);
        Kalle.post(HttpConstants.HOST + HttpConstants.DEL_BLACKLIST).tag(this)
                .param("IdList", dels).param("BlockStatus", status)
                .perform(new SimpleCallback<Object>() {
                    @Override
                    public void onResponse(SimpleResponse<Object, String> response) {
                        if (response.isSucceed()) {
                            refreshLayout.autoRefresh();
                            ToastUtil.show("操作成功");
                        } else {
                            ToastUtil.show(response.failed());
                        }
                    }
                });
    }

    @Override
    public void onFilter(String start, String end) {
        this.start = start;
        this.end = end;
        refreshLayout.autoRefresh();
    }
}
