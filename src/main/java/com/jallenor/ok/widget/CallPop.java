/*
 * Centered popup that offers one radio button per mobile number and dials the chosen one. onCreate
 * adds the buttons to the radio group, each with its list index as id, and checks the first.
 * Confirm maps the checked id back to its number and calls CallUtil.callPhone with the record id,
 * while cancel only dismisses.
 */
package com.jallenor.ok.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.jallenor.ok.R;
import com.jallenor.ok.utils.CallUtil;

import java.util.List;

public class CallPop extends CenterPopupView implements View.OnClickListener {

    private TextView tv_cancel;
    private TextView tv_confirm;
    private RadioGroup rg_mobile;
    private long id;
    private List<String> mobileList;

    public CallPop(Context context, List<String> mobileList, long id) {
        super(context);
        this.mobileList = mobileList;
        this.id = id;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_confirm = findViewById(R.id.tv_confirm);
        rg_mobile = findViewById(R.id.rg_mobile);
        tv_cancel.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);

        for (int i = 0; i < mobileList.size(); i++) {
            RadioButton radioButton = new RadioButton(getContext());
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(
                    //定义布局参数 宽度
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    //高度
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            // The id doubles as the index into mobileList, which is how onClick finds the number:
            // the third button has id 2 and selects mobileList.get(2).
            radioButton.setId(i);

            // The first number starts checked, so confirm has a selection without the user tapping
            // any button.
            radioButton.setChecked(i == 0);
            radioButton.setText(mobileList.get(i));
            rg_mobile.addView(radioButton, layoutParams);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                String mobile = mobileList.get(rg_mobile.getCheckedRadioButtonId());
                // The context must be an Activity for this cast to succeed.
                CallUtil.callPhone((Activity) getContext(), mobile, id);
                dismiss();
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_call;
    }
}
