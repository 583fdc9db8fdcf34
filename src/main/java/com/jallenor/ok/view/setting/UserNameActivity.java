/*
 * Edits the user's name on a screen bound to the UserManager user. Confirm returns the typed text
 * as extra "name" with RESULT_OK, while back finishes with no result set.
 */
package com.jallenor.ok.view.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.imooc.lib_commin_ui.base.BaseActivity;
import com.jallenor.ok.R;
import com.jallenor.ok.databinding.ActivityUserNameBinding;
import com.jallenor.ok.utils.UserManager;

public class UserNameActivity extends BaseActivity implements View.OnClickListener {
    private ActivityUserNameBinding binding;
    private TextView title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_name);
        binding.setUser(UserManager.getInstance().getUser());
        binding.tvConfirm.setOnClickListener(this);
        String titleTx = "修改姓名";
        title = findViewById(R.id.tv_center_title);
        title.setText(titleTx);
        findViewById(R.id.tv_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                this.finish();
                break;
            case R.id.tv_confirm:
                Intent intent = getIntent();
                // Reusing the launching intent sends the caller's own extras back too; an empty
                // box still returns RESULT_OK with an empty string.
                intent.putExtra("name", binding.etName.getText().toString());
                setResult(RESULT_OK,intent);
                this.finish();
                break;
        }
    }

}
