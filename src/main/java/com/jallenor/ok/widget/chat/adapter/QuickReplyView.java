/*
 * Shows a three-tab panel of quick replies. Each tab marks itself selected, fetches its reply type
 * from the server with Kalle, and refills a list that ReplyListAdapter renders. Tapping a reply
 * posts its content on the EventBus, and the add button opens CustomerReplyActivity. activeType
 * holds the latest requested type so that an older, slower response cannot overwrite the list.
 * currentIndex holds the tab so that refreshByAdd reloads only the custom tab.
 */
package com.jallenor.ok.widget.chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenor.ok.OKApplication;
import com.jallenor.ok.R;
import com.jallenor.ok.api.HttpConstants;
import com.jallenor.ok.model.Reply;
import com.jallenor.ok.view.chat.CustomerReplyActivity;
import com.jallenor.ok.widget.chat.utils.ImageEvent;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class QuickReplyView extends RelativeLayout implements View.OnClickListener {

    private TextView tv_type_customer, tv_type_fee, tv_type_look,
            add_customer;
    private RecyclerView rc_reply;
    protected View view;
    /**
     * Backing list handed to replyListAdapter; it is cleared and refilled in place so the adapter
     * and the click handler read the same entries.
     */
    private List<Reply> replyList = new ArrayList<>();
    private ReplyListAdapter replyListAdapter;
    /**
     * Tab marker, not the request type: 1 for the custom tab, 3 for the fee tab, 2 for the look
     * tab; refreshByAdd checks only for 1.
     */
    private int currentIndex = 1;
    private Context context;
    /**
     * Type of the most recent request; starts at 3 to match the custom tab that init loads first.
     */
    private int activeType = 3;

    public QuickReplyView(Context context) {
        this(context, null);
        this.context = context;
    }


    /**
     * Inflates the layout into this view, then runs init, which wires the tabs and starts the
     * first load.
     */
    public QuickReplyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.view_quick_reply, this);
        init();
        this.context = context;
    }

    protected void init() {
        tv_type_customer = view.findViewById(R.id.tv_type_customer);
        tv_type_fee = (TextView) view.findViewById(R.id.tv_type_fee);
        tv_type_look = (TextView) view.findViewById(R.id.tv_type_look);
        add_customer = (TextView) view.findViewById(R.id.add_customer);

        tv_type_customer.setOnClickListener(this);
        tv_type_fee.setOnClickListener(this);
        tv_type_look.setOnClickListener(this);
        add_customer.setOnClickListener(this);

        // The custom tab starts selected, matching the type 3 load at the end of this method.
        tv_type_customer.setSelected(true);

        rc_reply = view.findViewById(R.id.rc_reply);
        replyListAdapter = new ReplyListAdapter(replyList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rc_reply.setLayoutManager(layoutManager);
        rc_reply.setAdapter(replyListAdapter);
        //快捷回复列表点击事件
        replyListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Reads from replyList by position, the same list the adapter shows, and sends the
            // chosen reply's content to EventBus subscribers.
            EventBus.getDefault().post(new ImageEvent(9, replyList.get(position).getContent()));
        });
        // The adapter shows this whenever replyList is empty, including before the first response
        // arrives and after a type that returns no replies.
        View emptyView = LayoutInflater.from(OKApplication.getInstance()).inflate(R.layout.empty_follow_note, null);
        ((TextView) emptyView.findViewById(R.id.tv_empty)).setText("暂无自定义快捷回复");
        replyListAdapter.setEmptyView(emptyView);

        getReplyList(3);
    }


    @Override
    public void onClick(View v) {
        // Each tab click sets all three selection states so that only one tab is selected, then
        // requests that tab's type: custom 3, fee 2, look 1.
        switch (v.getId()) {
            case R.id.tv_type_customer:
                tv_type_customer.setSelected(true);
                tv_type_fee.setSelected(false);
                tv_type_look.setSelected(false);
                //获取自定义快捷回复列表
                getReplyList(3);
                currentIndex = 1;
                break;

            case R.id.tv_type_fee:
                tv_type_customer.setSelected(false);
                tv_type_fee.setSelected(true);
                tv_type_look.setSelected(false);
                getReplyList(2);
                currentIndex = 3;

                break;

            case R.id.tv_type_look:
                tv_type_customer.setSelected(false);
                tv_type_fee.setSelected(false);
                tv_type_look.setSelected(true);
                getReplyList(1);
                currentIndex = 2;
                break;

            case R.id.add_customer:
                Intent intent = new Intent(context, CustomerReplyActivity.class);
                context.startActivity(intent);
                break;

            default:
                break;
        }

    }

    /**
     * @param type 快捷回复类型，3 为自定义快捷回复
     */
    private void getReplyList(int type) {
        // Set before sending, so a later call replaces it; the callback compares its captured type
        // against it. Example: tap fee (2), then look (1); if the type 2 response arrives last, 2
        // != 1 and it is dropped.
        activeType = type;
        Kalle.get(HttpConstants.HOST + HttpConstants.GET_QUICK_REPLY)
                .param("type", type)
                .perform(new SimpleCallback<List<Reply>>() {
                    @Override
                    public void onResponse(SimpleResponse<List<Reply>, String> response) {
                        // A failed or outdated response leaves the current list and display
                        // unchanged.
                        if (response.isSucceed() && type == activeType) {
                            replyList.clear();
                            replyList.addAll(response.succeed());
                            replyListAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    public void refreshByAdd() {
        // Reloads type 3 only while the custom tab is active; on the other tabs it does nothing.
        if (currentIndex == 1) {
            //获取自定义快捷回复列表
            getReplyList(3);
        }

    }
}
