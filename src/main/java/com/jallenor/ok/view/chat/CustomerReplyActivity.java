/*
 * Lists the user's custom quick replies and lets the user pin, delete or add entries. Replies are
 * fetched with type 3 into replyList, the same list the adapter displays, so each fetch clears and
 * refills it and then notifies the adapter. Pin and delete post to the server and then reload the
 * list or remove a row locally. Adding is handed to AddReplyActivity, and a RESULT_OK return
 * triggers a reload. Closing the screen posts an ImageEvent on the default EventBus.
 */
package com.jallenor.ok.view.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.imooc.lib_commin_ui.base.BaseActivity;
import com.jallenor.ok.R;
import com.jallenor.ok.api.HttpConstants;
import com.jallenor.ok.model.Reply;
import com.jallenor.ok.utils.ToastUtil;
import com.jallenor.ok.widget.chat.adapter.AddReplyAdapter;
import com.jallenor.ok.widget.chat.utils.ImageEvent;
import com.yanzhenjie.kalle.Kalle;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 客户自定义回复
 */
public class CustomerReplyActivity extends BaseActivity implements View.OnClickListener {
    private TextView title;
    private RecyclerView rc_reply;
    private ImageView iv_add;
    /**
     * Passed to addReplyAdapter as its data list, so changes here appear after a notify call; it
     * is changed in place and never reassigned, which keeps the adapter pointing at it.
     */
    private List<Reply> replyList=new ArrayList<>();
    private AddReplyAdapter addReplyAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_customer_reply);
        title=findViewById(R.id.tv_center_title);
        title.setText("新增自定义回复");
        findViewById(R.id.tv_back).setOnClickListener(this::onClick);
        rc_reply = findViewById(R.id.rc_reply);
        iv_add=findViewById(R.id.iv_add);
        iv_add.setOnClickListener(this::onClick);
        rc_reply.setLayoutManager(new LinearLayoutManager(this));
        addReplyAdapter =new AddReplyAdapter(replyList);
        rc_reply.setAdapter(addReplyAdapter);
        // Child clicks on tv_up and tv_del inside a row arrive here with that row's adapter
        // position.
        addReplyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_up:
                    topReplyList(position);
                    break;
                case R.id.tv_del:
                    delReply(position);
                    break;
            }
        });
        getReplyList(3);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_add:
                startActivityForResult(new Intent(this, AddReplyActivity.class),100);
                break;
        }
    }
    /**
     * Replaces the whole list on success; on failure the current rows stay as they are and no
     * message is shown.
     */
    private void getReplyList(int type){
        Kalle.get(HttpConstants.HOST+HttpConstants.GET_QUICK_REPLY)
                .param("type", type).perform(new com.yanzhenjie.kalle.simple.SimpleCallback<List<Reply>>() {
            @Override
            public void onResponse(com.yanzhenjie.kalle.simple.SimpleResponse<List<Reply>, String> response) {
                if (response.isSucceed()) {
                    replyList.clear();
                    replyList.addAll(response.succeed());
                    addReplyAdapter.notifyDataSetChanged();
                }
            }
        });
    }
    private void topReplyList(int position){
        // IsTop toggles the pin: a reply whose orderBy is 0 is sent with IsTop true, and any other
        // orderBy sends false. On success the list is reloaded because the server order changes,
        // and the server's message is toasted in both cases.
        Kalle.post(HttpConstants.HOST+HttpConstants.TOP_QUICK_REPLY).param("Id",replyList.get(position).getId()).param("IsTop",replyList.get(position).getOrderBy()==0)
                .perform(new com.yanzhenjie.kalle.simple.SimpleCallback<Object>() {
            @Override
            public void onResponse(com.yanzhenjie.kalle.simple.SimpleResponse<Object, String> response) {
                if (response.failed().contains("成功")) {
                    getReplyList(3);
                }
                ToastUtil.show(response.failed());
            }
        });
    }
    private void delReply(int position){
        // The Reply object is captured now because, by the time the response arrives, the position
        // may point to a different row.
        final Reply reply = replyList.get(position);
        Kalle.post(HttpConstants.HOST+HttpConstants.DEL_QUICK_REPLY).param("Id",reply.getId())
                .perform(new com.yanzhenjie.kalle.simple.SimpleCallback<Object>() {
            @Override
            public void onResponse(com.yanzhenjie.kalle.simple.SimpleResponse<Object, String> response) {
                // On success the clicked row is removed locally at its current position; if the
                // list was reloaded meanwhile it is fetched again.
                if (response.failed().contains("成功")) {
                    int index = replyList.indexOf(reply);
                    if (index >= 0) {
                        replyList.remove(index);
                        addReplyAdapter.notifyItemRemoved(index);
                    } else {
                        getReplyList(3);
                    }
                }
                ToastUtil.show(response.failed());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so any child screen that returns RESULT_OK, not just
        // request 100, causes a reload.
        if (resultCode==RESULT_OK) {
            getReplyList(3);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted as the screen is destroyed so subscribers on the default EventBus can react; the
        // value 10 is passed unchanged to ImageEvent.
        EventBus.getDefault().post(new ImageEvent(10));
    }
}
