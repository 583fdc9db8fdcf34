/*
 * Centered dialog that collects a new member's name, mobile and role; tapping the confirm view
 * hands the three values to the ConfirmListener given at construction, then closes the dialog.
 */
package com.jallenor.ok.widget;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.lxj.xpopup.core.CenterPopupView;
import com.jallenor.ok.R;

public class AddMemberDialog extends CenterPopupView implements View.OnClickListener {

    private EditText tv_name;
    private EditText tv_mobile;
    private RadioButton rb_manager;
    private RadioButton rb_sale;
    private ConfirmListener confirmListener;

    public AddMemberDialog(Context context,ConfirmListener confirmListener) {
        super(context);
        this.confirmListener = confirmListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_name = findViewById(R.id.tv_name);
        tv_mobile = findViewById(R.id.tv_mobile);
        rb_manager = findViewById(R.id.rb_manager);
        rb_sale = findViewById(R.id.rb_sale);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Role is 2 when the manager button is checked and 1 otherwise, so with neither button
        // checked the same 1 is sent as for sale; both texts are passed as typed, possibly empty.
        confirmListener.onConfirm(tv_name.getText().toString(),tv_mobile.getText().toString(),rb_manager.isChecked()?2:1);
        dismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_add_member;
    }

    public interface ConfirmListener{
        void onConfirm(String name,String mobile,int role);
    }
}
