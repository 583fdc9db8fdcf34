/*
 * Shows one group of messages, chosen by the "groupType" intent extra, as a list that refreshes
 * and pages. MessageAdapter and SysMessageAdapter both wrap the same messageList, so each response
 * changes the list once and then notifies both adapters. getMessage requests the page held in
 * pageIndex, a field declared outside this class. Refreshing resets it to 1, and each successful
 * page moves it forward by one. A network exception puts a retry view into the current adapter,
 * and its button runs a new refresh through onClick.
 */
package com.jallenor.ok.view.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.imooc.lib_commin_ui.base.BaseActivity;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jallenor.ok.R;
import com.jallenor.ok.api.HttpConstants;
import com.jallenor.ok.constant.Constant;
import com.jallenor.ok.model.BaseList;
import com.jallenor.ok.model.Message;
import com.jallenor.ok.utils.CallUtil;
import com.jallenor.ok.utils.ToastUtil;
import com.jallenor.ok.view.customer.CustomerDetailActivity;
import com.jallenor.ok.widget.ConfirmPopupView;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity implements View.OnClickListener {
    private TextView title;
    /**
     * Shared by both adapters, so it must only change on the main thread, followed by a notify on
     * each adapter.
     */
    private List<Message> messageList = new ArrayList<>();
    private SmartRefreshLayout refreshLayout;
    private MessageAdapter adapter;
    private SysMessageAdapter sysMessageAdapter;
    private RecyclerView rc_message;
    private int groupType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        title = findViewById(R.id.tv_center_title);
        findViewById(R.id.tv_back).setOnClickListener(this);
        refreshLayout = findViewById(R.id.refreshLayout);
        rc_message = findViewById(R.id.rc_message);
        rc_message.setLayoutManager(new LinearLayoutManager(this));
        sysMessageAdapter = new SysMessageAdapter(messageList);
        adapter = new MessageAdapter(messageList);
        // A value that matches no case below leaves the title empty and sets no adapter on the
        // list.
        groupType = getIntent().getIntExtra("groupType", 0);
        switch (groupType) {
            case Message.TYPE_SYSTEM_MESSAGE:
                title.setText("系统通知");
                rc_message.setAdapter(sysMessageAdapter);
                sysMessageAdapter.setOnItemClickListener((a, v, p) -> {
                    // The item is marked read and redrawn locally before the detail screen opens;
                    // no request is sent for this change.
                    messageList.get(p).setRead(true);
                    sysMessageAdapter.notifyItemChanged(p);
                    Intent intent = new Intent(this, MessageDetailActivity.class);
                    intent.putExtra("id", messageList.get(p).getId());
                    startActivity(intent);
                });
                break;
            case Message.TYPE_CUSTOMER_MESSAGE:
                title.setText("获客动态");
                rc_message.setAdapter(adapter);
                break;
            case Message.TYPE_ALARM_MESSAGE:
                title.setText("回访通知");
                rc_message.setAdapter(adapter);
                break;
        }
        // Resetting pageIndex to 1 before the request makes a refresh always start from the first
        // page.
        refreshLayout.setOnRefreshListener(r -> {
            pageIndex = 1;
            getMessage(Constant.TYPE_REFRESH);
        });
        refreshLayout.setOnLoadMoreListener(r -> getMessage(Constant.TYPE_LOAD_MORE));
        // Must run after both listeners are set, because autoRefresh fires the refresh listener
        // that loads page 1.
        refreshLayout.autoRefresh();
        // Only a click on the call view opens a confirmation popup, and it dials only if the user
        // confirms. The listener is set even when the system adapter is the one shown.
        adapter.setOnItemChildClickListener((a, v, p) -> {
            if (v.getId() == R.id.call) {
                new XPopup.Builder(MessageActivity.this).asCustom(new ConfirmPopupView(MessageActivity.this, "拨打电话", "是否呼叫" + messageList.get(p).getMobile(),
                        () -> CallUtil.callPhone(MessageActivity.this, messageList.get(p).getMobile(), messageList.get(p).getCustomerId()))).show();
            }
        });
        adapter.setOnItemClickListener((a, v, p) -> {
            Intent intent = new Intent(this, CustomerDetailActivity.class);
            intent.putExtra("id", messageList.get(p).getCustomerId());
            startActivity(intent);
        });
    }

    /**
     * The type decides whether the response replaces messageList (refresh) or is appended to it
     * (load more).
     */
    private void getMessage(int type) {
        Kalle.post(HttpConstants.HOST + HttpConstants.GET_MESSAGE)
                .param("PageSize", pageSize)
                .param("PageIndex", pageIndex)
                .param("page", pageIndex)
                .param("GroupType", groupType)
                .tag(this)
                .perform(new SimpleCallback<BaseList<Message>>() {
                    @Override
                    public void onResponse(SimpleResponse<BaseList<Message>, String> response) {
                        if (response.isSucceed()) {
                            switch (type) {
                                case Constant.TYPE_REFRESH:
                                    refreshLayout.finishRefresh();
                                    messageList.clear();
                                    messageList.addAll(response.succeed().getDataList());
                                    break;
                                case Constant.TYPE_LOAD_MORE:
                                    refreshLayout.finishLoadMore();
                                    messageList.addAll(response.succeed().getDataList());
                                    break;
                            }
                            sysMessageAdapter.notifyDataSetChanged();
                            adapter.notifyDataSetChanged();
                            // The page only advances after success. For example, a refresh
                            // requests page 1 and sets pageIndex to 2, so the next load more
                            // requests page 2.
                            pageIndex++;
                            // A short page means nothing is left to load. For example, with
                            // pageSize 10, a reply of 7 items turns off load more.
                            if (response.succeed().getDataList().size() < pageSize) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            // Both finish calls run because this path does not know whether a
                            // refresh or a load more started the request.
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            ToastUtil.show(response.failed());
                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        View view = LayoutInflater.from(MessageActivity.this).inflate(R.layout.view_net_error, null);
                        view.findViewById(R.id.refresh).setOnClickListener(MessageActivity.this::onClick);
                        // Any group type other than 1 gets the error view on MessageAdapter; type
                        // 1 gets it on SysMessageAdapter.
                        if (groupType != 1) {
                            adapter.setEmptyView(view);
                            adapter.notifyDataSetChanged();
                        } else {
                            sysMessageAdapter.setEmptyView(view);
                            sysMessageAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.refresh:
                // The retry button from the network-error view lands here and starts a new refresh
                // from page 1.
                refreshLayout.autoRefresh();
                break;
        }
    }
}
