/*
 * Lets the user pick personal tags. On creation a loading popup is shown while the tag list is
 * fetched over HTTP, and the returned FollowSpeed items fill a LabelsView by name. Confirm returns
 * the selected items as a Serializable list under "selected" with RESULT_OK. With nothing
 * selected, or on back, it finishes without a result.
 */
package com.jallenor.ok.view.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.donkingliang.labels.LabelsView;
import com.imooc.lib_commin_ui.base.BaseActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.jallenor.ok.R;
import com.jallenor.ok.api.HttpConstants;
import com.jallenor.ok.model.customer.FollowSpeed;
import com.jallenor.ok.utils.UserManager;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.io.Serializable;
import java.util.List;

public class UserTagActivity extends BaseActivity implements View.OnClickListener {
    private TextView title;
    private LabelsView label_view;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag);
        String titleStr = "个性标签";
        title = findViewById(R.id.tv_center_title);
        title.setText(titleStr);
        findViewById(R.id.tv_back).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        label_view = findViewById(R.id.labels);
        getTags();
    }

    /**
     * Loads the selectable tags, dismissing the popup on the response path and the exception path
     * so it closes whether the request succeeds, fails or throws.
     */
    private void getTags(){
        LoadingPopupView popupView  = (LoadingPopupView) new XPopup.Builder(this)
                .asLoading("正在加载");
        popupView.show();
        String url;
        // Users with login type 2 are served by a different tag endpoint; every other login type
        // uses GET_USER_TAG.
        if(UserManager.getInstance().getUser().getLoginType() == 2){
            url = HttpConstants.GET_USER_TAG_3;
        }else {
            url = HttpConstants.GET_USER_TAG;
        }
        // The URL is built from the HOST value that SplashActivity stores after startup; Type and
        // Recommend are sent as fixed strings.
        Kalle.get(HttpConstants.HOST + url)
                .tag(this)
                .param("Type","2")
                .param("Recommend","0")
                .perform(new SimpleCallback<List<FollowSpeed>>() {
                    @Override
                    public void onResponse(SimpleResponse<List<FollowSpeed>, String> response) {
                        popupView.dismiss();
                        // A failed response leaves the label view empty and shows no message.
                        if (response.isSucceed()) {
                            label_view.setLabels(response.succeed(), new LabelsView.LabelTextProvider<FollowSpeed>() {
                                @Override
                                public CharSequence getLabelText(TextView label, int position, FollowSpeed data) {
                                    return data.getName();
                                }
                            });
                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        popupView.dismiss();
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
                List<FollowSpeed> follows = label_view.getSelectLabelDatas();
                if (follows != null && follows.size() >0){
                    // A fresh intent is used here, unlike the other edit screens, so only
                    // "selected" goes back to the caller.
                    Intent intent = new Intent();
                    intent.putExtra("selected",(Serializable) follows);
                    setResult(RESULT_OK,intent);
                    this.finish();
                }else {
                    // With no selection the screen closes without setResult, so the caller
                    // receives RESULT_CANCELED.
                    finish();
                }
                break;
        }
    }

}
