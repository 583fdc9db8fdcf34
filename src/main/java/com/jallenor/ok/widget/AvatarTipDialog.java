/*
 * Centered tip dialog that shows the avatar_tip string with one phrase coloured red. Tapping
 * either the confirm or the close view sets the AppConfig permission flag to true. Confirm then
 * opens PersonalSettingActivity, while close dismisses the dialog.
 */
package com.jallenor.ok.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.jallenor.ok.R;
import com.jallenor.ok.utils.AppConfig;
import com.jallenor.ok.view.setting.PersonalSettingActivity;

public class AvatarTipDialog extends CenterPopupView implements View.OnClickListener {

    public AvatarTipDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);

        String str = getContext().getString(R.string.avatar_tip);
        SpannableString ss = new SpannableString(str);
        //设置提示文字颜色
        ForegroundColorSpan colorSpan;
        colorSpan = new ForegroundColorSpan(Color.parseColor("#F4424A"));
        int startIndex = 0;
        // Scans for the phrase from startIndex; indexOf returns -1 once no match remains, which
        // ends the loop, and each hit moves startIndex past the match so it is not found again.
        while (startIndex > -1) {
            String phoneRegex = "上传完成后才能开启投放，";
            startIndex = str.indexOf(phoneRegex, startIndex);
            if (startIndex > -1) {
                ss.setSpan(colorSpan, startIndex, startIndex + phoneRegex.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                startIndex += phoneRegex.length();
            }
        }
        ((TextView) findViewById(R.id.tv_content)).setText(ss);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
            case R.id.iv_close:
                AppConfig.getInstance().setPermission(true);
                // Confirm leaves the dialog open while the settings screen starts; only close
                // calls dismiss.
                if(v.getId() == R.id.tv_confirm){
                    getContext().startActivity(new Intent(getContext(), PersonalSettingActivity.class));
                }else{
                    dismiss();
                }
                break;
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected int getMaxWidth() {
        // Caps the width at 80% of the default maximum, truncated to int: a 1000 px default gives
        // 800 px, and height below is scaled the same way.
        return (int) (super.getMaxWidth() * 0.8f);
    }

    @Override
    protected int getMaxHeight() {
        return (int) (super.getMaxHeight() * 0.8f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_avatar_tip;
    }

}
