/*
 * Builds an agreement dialog that can't be cancelled. Its content text carries click spans over
 * each agreement title and each privacy title, and each span opens WebViewActivity with a fixed
 * "url" extra. Callers must call build() before show() or dismiss(), because build creates the
 * Dialog those two methods use. Agreeing saves the choice in AppConfig and then tells the
 * listener. Disagreeing only tells the listener. Both dismiss the dialog afterwards.
 */
package com.jallenor.ok.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.imooc.lib_commin_ui.utils.PixUtils;
import com.jallenor.ok.R;
import com.jallenor.ok.listener.UserAgreementListener;
import com.jallenor.ok.utils.AppConfig;
import com.jallenor.ok.view.web.WebViewActivity;

public class UserAgreementDialog implements View.OnClickListener {
    private Context context;
    private Dialog dialog;
    private TextView tv_agree;
    private TextView tv_cancel;
    private TextView tv_content;
    private Display display;
    private UserAgreementListener agreementListener;
    private int highlightTextNormalColor;
    private int highlightTextPressedColor;

    private int highlightBgNormalColor;
    private int highlightBgPressedColor;

    public UserAgreementDialog(Context context, UserAgreementListener agreementListener) {
        this.context = context;
        this.agreementListener = agreementListener;

        highlightTextNormalColor = ContextCompat.getColor(context, R.color.app_color_blue_2);
        highlightTextPressedColor = ContextCompat.getColor(context, R.color.app_color_blue_2);

        highlightBgNormalColor = ContextCompat.getColor(context, R.color.transparent);
        highlightBgPressedColor = ContextCompat.getColor(context, R.color.transparent);
    }

    /**
     * Returns this so construction can chain straight into show().
     */
    public UserAgreementDialog build() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_user_agreement, null);
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);

        dialog.setContentView(view);
        // Back presses and outside taps don't close the dialog, so it is only left through the two
        // buttons, and each of them reports to the listener.
        dialog.setCancelable(false);

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();

        // The minimum width is the display width minus 100dp. On a 1080px display at density 3
        // that is 1080 - 300 = 780px.
        view.setMinimumWidth(display.getWidth() - PixUtils.dip2px(context, 100));
        view.setMinimumHeight(view.getHeight());

        tv_content = view.findViewById(R.id.tv_content);
        tv_agree = view.findViewById(R.id.tv_agree);
        tv_cancel = view.findViewById(R.id.tv_cancel);

        tv_agree.setOnClickListener(this::onClick);
        tv_cancel.setOnClickListener(this::onClick);

        // Lets taps on the text reach the click spans that generateSp sets.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_content.setText(generateSp(context.getResources().getString(R.string.user_agreement_tip)));

        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_agree:
                // The flag is stored before onAgree runs, so the listener can already read it from
                // AppConfig.
                AppConfig.getInstance().setAgree(true);
                agreementListener.onAgree();
                dismiss();
                break;
            case R.id.tv_cancel:
                agreementListener.onDisagree();
                dismiss();
                break;
        }
    }

    /**
     * Marks every occurrence of each title, not just the first. Each match covers [index, index +
     * length), and the next search starts at that end, so matches of one title never overlap. For
     * example, a 10-character title found at 4 gets the span 4..14, and the search picks up again
     * at 14.
     */
    private SpannableString generateSp(String text) {
        SpannableString sp = new SpannableString(text);

        String agreement = "《圈客用户服务协议》";
        String privacy = "《圈客用户隐私政策》";

        int searchIndex = 0;
        int agreementIndex = text.indexOf(agreement, searchIndex);
        while (agreementIndex > -1) {
            searchIndex = agreementIndex + agreement.length();
            sp.setSpan(new MyClickSpan(view -> {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", "http://m.agreement-site.example/serverAgument.html");
                context.startActivity(intent);
            }), agreementIndex, searchIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            agreementIndex = text.indexOf(agreement, searchIndex);
        }

        // Reset so the privacy scan starts over from the beginning of the text. Without this it
        // would miss any privacy title that comes before the last agreement match.
        searchIndex = 0;
        int privacyIndex = text.indexOf(privacy, searchIndex);
        while (privacyIndex > -1) {
            searchIndex = privacyIndex + privacy.length();

            sp.setSpan(new MyClickSpan(view -> {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", "http://m.agreement-site.example/privacy.html");
                context.startActivity(intent);
            }), privacyIndex, searchIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            privacyIndex = text.indexOf(privacy, searchIndex);
        }

        return sp;
    }
}
