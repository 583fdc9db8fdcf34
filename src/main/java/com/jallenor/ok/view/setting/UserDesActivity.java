/*
 * Edits the current user's self-description. The layout is bound to the shared UserManager user,
 * and a counter under the text box follows its length. Confirm hands the typed text back to the
 * caller as extra "des" with RESULT_OK. Back finishes without setting a result, so the caller gets
 * RESULT_CANCELED.
 */
package com.jallenor.ok.view.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.imooc.lib_commin_ui.base.BaseActivity;
import com.jallenor.ok.R;
import com.jallenor.ok.databinding.ActivityUserDesBinding;
import com.jallenor.ok.utils.UserManager;

public class UserDesActivity extends BaseActivity implements View.OnClickListener {
    private ActivityUserDesBinding binding;
    private TextView title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_des);
        // Gives the layout its user variable from the shared UserManager instance; edits in the
        // box are not written back to that object here.
        binding.setUser(UserManager.getInstance().getUser());
        binding.tvConfirm.setOnClickListener(this);
        String titleTx = "个人介绍";
        title = findViewById(R.id.tv_center_title);
        title.setText(titleTx);
        findViewById(R.id.tv_back).setOnClickListener(this);
        binding.etRemarks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputed from the whole text after every edit, e.g. 12 characters show
                // "12/60"; this code only displays the 60 and does not cap the length itself.
                binding.tvInputProgress.setText(binding.etRemarks.getText().toString().length() + "/60");
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                this.finish();
                break;
            case R.id.tv_confirm:
                Intent intent = getIntent();
                // The launching intent is reused as the result, so the caller also gets its own
                // extras back alongside "des".
                intent.putExtra("des", binding.etRemarks.getText().toString());
                setResult(RESULT_OK, intent);
                this.finish();
                break;
        }
    }
}
