package com.jallenor.ok.view.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.imooc.lib_commin_ui.base.BaseActivity;
import com.jallenor.ok.R;
import com.jallenor.ok.model.EstateResult;

import org.greenrobot.eventbus.EventBus;

/**
 * 网页: shows the "url" extra. "hideToolbar" hides the title bar; with "controlNavBar" back goes back
 * in the page's history first; "extUA" is added to the user agent. Pages reach the app through "app":
 * the estate picker hands the chosen estate on with app.selectEstate(id, name).
 */
public class WebViewActivity extends BaseActivity {
    private WebView web_view;
    private boolean controlNavBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        web_view = findViewById(R.id.web_view);
        TextView tv_center_title = findViewById(R.id.tv_center_title);
        findViewById(R.id.tv_back).setOnClickListener(v -> onBackPressed());
        controlNavBar = getIntent().getBooleanExtra("controlNavBar", false);
        if (getIntent().getBooleanExtra("hideToolbar", false)) {
            findViewById(R.id.title_bar).setVisibility(View.GONE);
        }

        web_view.getSettings().setJavaScriptEnabled(true);
        web_view.getSettings().setDomStorageEnabled(true);
        String extUA = getIntent().getStringExtra("extUA");
        if (!TextUtils.isEmpty(extUA)) {
            web_view.getSettings().setUserAgentString(web_view.getSettings().getUserAgentString() + extUA);
        }
        web_view.addJavascriptInterface(new EstateBridge(), "app");
        web_view.setWebViewClient(new WebViewClient());
        web_view.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                tv_center_title.setText(title);
            }
        });
        web_view.loadUrl(getIntent().getStringExtra("url"));
    }

    /** Called by the estate picker page: posts the estate as an EstateResult and closes the page. */
    public class EstateBridge {
        @JavascriptInterface
        public void selectEstate(String id, String name) {
            runOnUiThread(() -> {
                EventBus.getDefault().post(new EstateResult(id, name));
                finish();
            });
        }
    }

    @Override
    public void onBackPressed() {
        if (controlNavBar && web_view.canGoBack()) {
            web_view.goBack();
            return;
        }
        super.onBackPressed();
    }
}
