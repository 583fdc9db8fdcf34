/*
 * Bottom popup that lists users by full name and reports which one was picked. onCreate turns the
 * user list into a name list for the inner string adapter, so row positions match user positions.
 * Tapping a row passes that position to the AssignListener and dismisses, while the cancel view
 * only dismisses.
 */
package com.jallenor.ok.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.imooc.lib_commin_ui.MaxHeightRecyclerView;
import com.lxj.xpopup.core.BottomPopupView;
import com.jallenor.ok.R;
import com.jallenor.ok.model.user.User;

import java.util.ArrayList;
import java.util.List;

public class AssignPopView extends BottomPopupView implements View.OnClickListener {


    private TextView tv_cancel;
    private MaxHeightRecyclerView rc_reason;
    private ReasonAdapter adapter;
    private AssignListener assignListener;
    private TextView tv_title;
    private List<User> salesList = new ArrayList<>();

    public AssignPopView(Context context, List<User> list, AssignListener assignListener) {
        super(context);
        this.assignListener = assignListener;
        // This replaces the empty default list and must be non-null, since onCreate iterates it.
        this.salesList = list;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_cancel = findViewById(R.id.tv_cancel);
        rc_reason = findViewById(R.id.rc_reason);
        tv_title = findViewById(R.id.tv_title);
        tv_cancel.setOnClickListener(this);
        // The header text is set in code over whatever the popup_give_up layout holds.
        tv_title.setText("分配至");

        List<String> nameList = new ArrayList<>();
        for(User user : salesList){
            nameList.add(user.getFullName());
        }

        adapter = new ReasonAdapter(nameList);
        rc_reason.setLayoutManager(new LinearLayoutManager(getContext()));
        rc_reason.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Only the index is reported, so the caller looks the User up in the same list it
            // passed in.
            assignListener.onAssign(position);
            dismiss();
        });

    }

    @Override
    public void onClick(View v) {
        dismiss();
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_give_up;
    }


    public interface AssignListener {
        void onAssign(int position);
    }

    /**
     * Binds each name into the tv_reason text view of an item_give_up row.
     */
    public class ReasonAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ReasonAdapter(List<String> data) {
            super(R.layout.item_give_up, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_reason, item);
        }
    }
}
