/*
 * Binds follow-up notes as a timeline: a header with a date and two shortened names, up to two
 * message lines that hide when empty, and connector lines trimmed at the list ends. After layout,
 * each row's height is recomputed from the line counts of both messages.
 */
package com.jallenor.ok.view.customer;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.imooc.lib_commin_ui.utils.PixUtils;
import com.jallenor.ok.R;
import com.jallenor.ok.model.customer.FollowNote;

import java.util.List;

public class FollowUpAdapter extends BaseQuickAdapter<FollowNote, BaseViewHolder> {


    public FollowUpAdapter(List<FollowNote> list) {
        super(R.layout.item_follow_up, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowNote item) {

        // The header shows the next contact date, or the add time when that is empty, followed by
        // the sale and creator names, each passed through covertName.
        helper
                .setText(R.id.tv_time, (TextUtils.isEmpty(item.getNextContactDate()) ? item.getAddTime() : item.getNextContactDate()) + "  " + covertName(item.getSaleFullName()) + "  " + covertName(item.getCreateUserName()))
                .setText(R.id.tv_msg1, item.getMsg1())
                .setText(R.id.tv_msg2, item.getMsg2());
        TextView tv_msg1 = helper.getView(R.id.tv_msg1);
        TextView tv_msg2 = helper.getView(R.id.tv_msg2);

        if (TextUtils.isEmpty(item.getMsg1())) {
            tv_msg1.setVisibility(View.GONE);
        } else {
            tv_msg1.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(item.getMsg2())) {
            tv_msg2.setVisibility(View.GONE);
        } else {
            tv_msg2.setVisibility(View.VISIBLE);
        }

        View topLine = helper.getView(R.id.top_line);
        View bottomLine = helper.getView(R.id.bottom_line);

        // The first row hides its top connector and the last row hides its bottom one; a
        // single-row list hides both.
        if (helper.getLayoutPosition() == 0) {
            topLine.setVisibility(View.GONE);
        } else {
            topLine.setVisibility(View.VISIBLE);
        }

        if (helper.getLayoutPosition() == getData().size() - 1) {
            bottomLine.setVisibility(View.GONE);
        } else {
            bottomLine.setVisibility(View.VISIBLE);
        }

        ViewGroup.LayoutParams params = helper.itemView.getLayoutParams();

        // Size the item from the rendered line count of both messages
        tv_msg1.post(() -> {
            // This runs inside post, so both TextViews are laid out and getLineCount reflects
            // wrapped text. The height is half a line per message line plus one extra half line: a
            // lineHeight of 40 gives half 20, and 3 lines give 20 + 3*20 = 80, which dip2px then
            // converts as if it were dp.
            int lineHeight = tv_msg1.getLineHeight();
            int half = lineHeight / 2;
            int lines = tv_msg1.getLineCount() + tv_msg2.getLineCount();
            int realHeight = half + lines * half;
            params.height = PixUtils.dip2px(mContext, realHeight);
            helper.itemView.setLayoutParams(params);
        });

    }

    /**
     * Null or empty gives "". Names of up to 4 characters stay whole; longer ones keep 3
     * characters plus "...", so "ABCDE" becomes "ABC...".
     */
    private String covertName(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        if (name.length() <= 4) {
            return name;
        }

        return name.substring(0, 3) + "...";
    }
}
