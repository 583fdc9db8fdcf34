/*
 * Shows the message list inside a fragment, using pull-to-refresh and load more over a single
 * MessageAdapter bound to messageList. Unlike the activity version, it sends no GroupType, so the
 * request itself does not choose a group. Refresh resets the inherited pageIndex to 1 before
 * requesting, and each successful page moves it forward. The empty view's refresh button starts a
 * new refresh through onClick.
 */
package com.jallenor.ok.view.message;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.imooc.lib_commin_ui.base.BaseFragment;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jallenor.ok.R;
import com.jallenor.ok.api.HttpConstants;
import com.jallenor.ok.constant.Constant;
import com.jallenor.ok.model.BaseList;
import com.jallenor.ok.model.Message;
import com.jallenor.ok.utils.CallUtil;
import com.jallenor.ok.view.customer.CustomerDetailActivity;
import com.jallenor.ok.widget.ConfirmPopupView;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends BaseFragment implements View.OnClickListener {
    private TextView tv_center_title;
    private View tv_back;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rc_message;
    private MessageAdapter adapter;
    private List<Message> messageList = new ArrayList<>();

    @Override
    protected void initView() {
        refreshLayout = findViewById(R.id.refreshLayout);
        rc_message = findViewById(R.id.rc_message);
        tv_back = findViewById(R.id.tv_back);
        tv_center_title = findViewById(R.id.tv_center_title);
        tv_center_title.setText("消息");
        // The back control is hidden because this list is not a screen of its own that can be
        // closed.
        tv_back.setVisibility(View.GONE);

        adapter=new MessageAdapter(messageList);
        rc_message.setLayoutManager(new LinearLayoutManager(getContext()));
        rc_message.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageIndex = 1;
            getMessage(Constant.TYPE_REFRESH);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> getMessage(Constant.TYPE_LOAD_MORE));

        // The empty view is attached once, before loading, so the user can retry whenever the list
        // has no items.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_view, null);
        emptyView.findViewById(R.id.refresh).setOnClickListener(this);

        adapter.setEmptyView(emptyView);
        // This fires for any child click, but MessageAdapter only registers the call view for both
        // item types. The call still waits for the user to confirm in the popup.
        adapter.setOnItemChildClickListener((a, v, p) -> {
            new XPopup.Builder(getContext()).asCustom(new ConfirmPopupView(getContext(), "拨打电话", "是否呼叫" + messageList.get(p).getMobile(),
                    () -> CallUtil.callPhone(getActivity(), messageList.get(p).getMobile(),messageList.get(p).getCustomerId()))).show();
        });
        adapter.setOnItemClickListener((a, v, p) -> {
            Intent intent = new Intent(getContext(), CustomerDetailActivity.class);
            intent.putExtra("id", messageList.get(p).getCustomerId());
            startActivity(intent);
        });
        // Called last, after all listeners are set, because it fires the refresh listener that
        // loads page 1.
        refreshLayout.autoRefresh();
    }

    private void getMessage(int type) {
        // Both PageIndex and page carry the same value.
        Kalle.post(HttpConstants.HOST + HttpConstants.GET_MESSAGE)
                .param("PageSize", pageSize)
                .param("PageIndex", pageIndex)
                .param("page", pageIndex)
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
                            adapter.notifyDataSetChanged();
                            // For example, a refresh sends page 1 and leaves pageIndex at 2, so
                            // the next load more asks for page 2.
                            pageIndex++;
                            // A page shorter than pageSize marks the end. With pageSize 10, a
                            // reply of 4 items turns off load more.
                            if (response.succeed().getDataList().size() < pageSize) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            // A server-side failure only stops the refresh and load-more
                            // indicators. It shows no message and keeps the current list and
                            // pageIndex.
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.refresh:
                // Reached from the empty view's refresh button, and reloads from page 1.
                refreshLayout.autoRefresh();
                break;
        }
    }
}
