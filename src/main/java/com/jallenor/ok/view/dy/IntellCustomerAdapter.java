/*
 * Binds one IntellCustomer to each row of item_intell_customer. Every bind fills seven labelled
 * text fields and forwards clicks on the row's button as child clicks to the adapter's listener.
 * The examine status code then picks the status icon and decides which of the button, the remark
 * and the actual reward stay visible.
 */
package com.jallenor.ok.view.dy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallenor.ok.R;
import com.jallenor.ok.model.IntellCustomer;

import java.util.List;

public class IntellCustomerAdapter extends BaseQuickAdapter<IntellCustomer, BaseViewHolder> {
    public IntellCustomerAdapter(List<IntellCustomer> data) {
        super(R.layout.item_intell_customer, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntellCustomer item) {

        // Each text is a fixed label followed by the field value; Java string concatenation turns
        // a null field into the text "null".
        helper
                .setText(R.id.tv_customer_type,"客户类型："+item.getMainTypeName())
                .setText(R.id.tv_customer_name,"姓名："+item.getFullName())
                .setText(R.id.tv_customer_time,"提交时间："+item.getCreateTime())
                .setText(R.id.tv_customer_expect_reward,"预计奖励："+item.getTotalStart())
                .setText(R.id.tv_customer_reward,"实际奖励："+item.getTotalEnd())
                .setText(R.id.tv_customer_remark,"备注："+item.getRemark())
                .setText(R.id.tv_customer_phone,"手机号："+item.getMobile())
                .addOnClickListener(R.id.tv_btn);

        // Every case below sets all three visibilities because row views are reused between items.
        // A status outside 1 to 4 matches no case and keeps whatever icon and visibility the
        // reused view last had.
        ImageView ivState = helper.getView(R.id.iv_state);
        TextView tvBtn = helper.getView(R.id.tv_btn);
        TextView tvRemark = helper.getView(R.id.tv_customer_remark);
        TextView tvReward = helper.getView(R.id.tv_customer_reward);

     //审核状态 1审核中 2驳回 3通过 4不通过
        switch (item.getExamineStatus()){
            // Under review: the button text is set, but the button stays hidden, as do the remark
            // and the actual reward.
            case 1:
                ivState.setImageResource(R.mipmap.ic_examine);
                tvBtn.setText("撤回");
                tvBtn.setVisibility(View.GONE);
                tvRemark.setVisibility(View.GONE);
                tvReward.setVisibility(View.GONE);

                break;
            // Rejected is the only state that shows the button, labelled for resubmission.
            // IntellCustomerListFragment's child-click handler opens the edit screen for it.
            case 2:
                ivState.setImageResource(R.mipmap.ic_reject);
                tvBtn.setText("重新提交");
                tvBtn.setVisibility(View.VISIBLE);
                tvRemark.setVisibility(View.VISIBLE);
                tvReward.setVisibility(View.GONE);
                break;
            // Passed is the only state that shows the actual reward.
            case 3:
                ivState.setImageResource(R.mipmap.ic_examine_pass);
                tvBtn.setVisibility(View.GONE);
                tvRemark.setVisibility(View.VISIBLE);
                tvReward.setVisibility(View.VISIBLE);
                break;
            // Not passed: the remark is shown, but the button and the reward stay hidden.
            case 4:
                ivState.setImageResource(R.mipmap.ic_examine_no_pass);
                tvBtn.setVisibility(View.GONE);
                tvRemark.setVisibility(View.VISIBLE);
                tvReward.setVisibility(View.GONE);
                break;
        }
    }
}
