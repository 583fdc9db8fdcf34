/*
 * Shows a centered popup that asks for a remark and passes the trimmed text to a RemarkListener.
 * onCreate binds the input field and the confirm button. Tapping confirm checks the text: if it is
 * blank, a toast appears and the popup stays open; otherwise the popup calls onConfirm and then
 * dismisses.
 */
package com.jallenor.ok.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.jallenor.ok.R;
import com.jallenor.ok.utils.ToastUtil;

public class RemarkPopupView extends CenterPopupView implements View.OnClickListener {

    private EditText et_remarks;

    private TextView tv_confirm;

    private RemarkListener remarkListener;

    public RemarkPopupView(Context context, RemarkListener remarkListener) {
        super(context);
        this.remarkListener = remarkListener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            // The text is trimmed before the check, so input made only of spaces counts as empty
            // and neither the listener nor dismiss runs.
            String confirm = et_remarks.getText().toString().trim();
            if (TextUtils.isEmpty(confirm)) {
                ToastUtil.show("请输入备注名");
                return;
            }
            remarkListener.onConfirm(confirm);
            dismiss();
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        et_remarks = findViewById(R.id.et_remarks);
        tv_confirm = findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(this::onClick);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_remark;
    }

    public interface RemarkListener {
        void onConfirm(String remark);
    }

}
