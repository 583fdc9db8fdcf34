/*
 * Shows a centered popup about an available update taken from an ApiPath. onCreate fills in the
 * version and content text, sends both buttons to onClick, and hides cancel when the update is
 * forced. Pressing update hands the same ApiPath to the listener and then dismisses; cancel only
 * dismisses.
 */
package com.jallenor.ok.widget;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.jallenor.ok.R;
import com.jallenor.ok.model.ApiPath;

public class UpdatePop extends CenterPopupView implements View.OnClickListener {
    private Activity activity;
    private ApiPath apiPath;
    private UpdateListener listener;

    public interface UpdateListener {
        void onUpdate(ApiPath apiPath);
    }

    private TextView tv_version;
    private TextView tv_content;

    public UpdatePop(Activity activity, ApiPath apiPath,UpdateListener listener) {
        super(activity);
        this.activity = activity;
        this.apiPath = apiPath;
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_version = findViewById(R.id.tv_version);
        tv_content = findViewById(R.id.tv_content);

        // Adds a "V" in front of the version, so version 1.2.0 shows as V1.2.0.
        tv_version.setText("V" + apiPath.getVersion());
        tv_content.setText(apiPath.getAndroidUpdateContent());

        findViewById(R.id.tv_cancel).setOnClickListener(this::onClick);

        findViewById(R.id.tv_update).setOnClickListener(this::onClick);

        //强制更新
        if(apiPath.isForcedUpdate()){
            // The click listener is still set on cancel, but the view is hidden, so a forced
            // update leaves no cancel choice visible.
            findViewById(R.id.tv_cancel).setVisibility(View.GONE);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_update;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_update:
                // The listener runs before dismiss, so it gets the ApiPath while the popup is
                // still showing.
                listener.onUpdate(apiPath);
                dismiss();
                break;
        }
    }
}
