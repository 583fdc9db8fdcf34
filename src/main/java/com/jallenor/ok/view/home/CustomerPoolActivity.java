/*
 * Hosts one customer-list fragment titled 客户池 inside R.id.frame. It reads a project id, an
 * optional start and end time and a taoke flag from the intent. It then picks CustomFragmentV3
 * when the user's login type is 2 and CustomFragment otherwise. The fragment is built from the
 * time range when startTime is present and from the project id when it is not.
 */
package com.jallenor.ok.view.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.imooc.lib_commin_ui.base.BaseActivity;
import com.imooc.lib_commin_ui.base.BaseFragment;
import com.jallenor.ok.R;
import com.jallenor.ok.utils.AppConfig;
import com.jallenor.ok.view.customer.CustomFragment;
import com.jallenor.ok.view.customer.CustomFragmentV3;

public class CustomerPoolActivity extends BaseActivity implements View.OnClickListener {

    private TextView title;
    private long projectId;
    private String startTime;
    private String endTime;
    private boolean isTaoke;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_pool);

        title = findViewById(R.id.tv_center_title);
        title.setText("客户池");
        findViewById(R.id.tv_back).setOnClickListener(this::onClick);

        // A missing projectId extra yields 0, and the flag is read under the key IsTaoKe.
        projectId = getIntent().getLongExtra("projectId", 0L);
        startTime = getIntent().getStringExtra("startTime");
        endTime= getIntent().getStringExtra("endTime");
        isTaoke = getIntent().getBooleanExtra("IsTaoKe", false);

        BaseFragment fragment;
        // A null startTime selects the project-id path; endTime is only used together with a
        // non-null startTime.
        if (startTime == null) {
            if (AppConfig.getInstance().getUser().getLoginType() == 2) {
                fragment = CustomFragmentV3.getInstance(projectId);
                ((CustomFragmentV3) fragment).setTaoke(isTaoke);
            }else {
                fragment = CustomFragment.getInstance(projectId);
            }
        }else {
            if (AppConfig.getInstance().getUser().getLoginType() == 2) {
                fragment = CustomFragmentV3.getInstance(startTime, endTime);
            }else {
                fragment = CustomFragment.getInstance(startTime, endTime);
            }
        }
        FragmentManager fm = getSupportFragmentManager();
        // After recreation the fragment manager has already restored the earlier fragment into the
        // frame, so adding the new one would stack a second copy.
        if (savedInstanceState != null) {
            // The restored fragment is kept; only the taoke flag set through the setter is applied again.
            if (startTime == null && fm.findFragmentById(R.id.frame) instanceof CustomFragmentV3) {
                ((CustomFragmentV3) fm.findFragmentById(R.id.frame)).setTaoke(isTaoke);
            }
            return;
        }
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.frame, fragment);
        ft.addToBackStack(null);
        ft.commit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // Finishing here means back closes the whole screen, the same as tv_back, instead of
        // popping the fragment transaction and leaving the frame empty.
        finish();
    }
}
