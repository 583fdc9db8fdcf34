/*
 * Shows a centered dialog with an optional title, a message and cancel and confirm buttons. A tap
 * on either button calls the matching ConfirmListener method and then dismisses the dialog.
 */
package com.jallenor.ok.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.jallenor.ok.R;

public class ConfirmCancelPopupView extends CenterPopupView implements View.OnClickListener {
    private TextView tv_cancel;
    private TextView tv_confirm;
    private TextView tv_title;
    private TextView tv_message;
    private String title;
    private String message;

    private ConfirmListener confirmListener;

    public ConfirmCancelPopupView(Context context, String title, String message, ConfirmListener confirmListener) {
        super(context);
        this.title = title;
        this.message = message;
        this.confirmListener = confirmListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_confirm = findViewById(R.id.tv_confirm);
        tv_title = findViewById(R.id.tv_title);
        tv_message = findViewById(R.id.tv_message);

        tv_cancel.setOnClickListener(this::onClick);
        tv_confirm.setOnClickListener(this::onClick);

        // An empty or null title hides the title view entirely rather than leaving a blank line
        // above the message.
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        } else {
            tv_title.setVisibility(GONE);
        }

        tv_message.setText(message);
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this handler. The listener runs before dismiss(), and it is called
        // without a null check, so it must be supplied.
        switch (v.getId()) {
            case R.id.tv_cancel:
                confirmListener.onCancel();
                dismiss();
                break;
            case R.id.tv_confirm:
                confirmListener.onConfirm();
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_confirm;
    }

    /**
     * Exactly one of these is called per button tap, and the dialog closes right after.
     */
    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }
}
