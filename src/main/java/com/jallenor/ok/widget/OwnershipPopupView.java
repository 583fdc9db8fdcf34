/*
 * A centered notice with one confirm button. Its message is rebuilt on every show from the time
 * text plus a fixed phrase, so the latest setTime value is used each time. Confirm calls
 * ConfirmListener and then dismisses the popup.
 */
package com.jallenor.ok.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.jallenor.ok.R;

public class OwnershipPopupView extends CenterPopupView implements View.OnClickListener {

    private TextView tv_confirm;
    private TextView tv_title;
    private TextView tv_message;
    private ConfirmListener confirmListener;
    /**
     * Must be set before the popup is shown, because onShow reads its length to place the spans.
     */
    private String time;

    public void setTime(String time) {
        this.time = time;
    }

    public OwnershipPopupView(Context context, ConfirmListener confirmListener) {
        super(context);
        this.confirmListener = confirmListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_confirm = findViewById(R.id.tv_confirm);
        tv_title = findViewById(R.id.tv_title);
        tv_message = findViewById(R.id.tv_message);
        tv_confirm.setOnClickListener(this);
    }

    @Override
    protected void onShow() {
        super.onShow();
        String msg = time+" 内无有效跟进行为，线索已流失";
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.colorAccent));
        SpannableStringBuilder builder = new SpannableStringBuilder(msg);
        // The span covers the time text plus the space after it. For a time of "2 days" (length
        // 6), it covers characters 0 to 7, and the rest of the message keeps the default style.
        builder.setSpan(foregroundColorSpan,0,time.length()+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The same range is enlarged to 19dp, converted to pixels.
        builder.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(19)),0,time.length()+1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_message.setText(builder);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            // Called without a null check, so the constructor must receive a non-null listener; it
            // runs before dismiss.
            confirmListener.onConfirm();
            dismiss();
        }
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_ownership;
    }

    public interface ConfirmListener {
        void onConfirm();
    }

}
