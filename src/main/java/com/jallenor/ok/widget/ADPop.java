/*
 * Centered popup that shows one home advert image and reports its traffic to the server. On
 * creation it binds the three clickable views, loads the advert's image URL into the image view
 * and posts a show event for the advert id. Tapping the image opens the advert's link in
 * WebViewActivity and posts a click event; close just dismisses, and the no-tip button stores
 * today's date in AppConfig before dismissing.
 */
package com.jallenor.ok.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.imooc.lib_image_loader.app.ImageLoaderManager;
import com.lxj.xpopup.core.CenterPopupView;
import com.jallenor.ok.R;
import com.jallenor.ok.api.HttpConstants;
import com.jallenor.ok.model.HomeAd;
import com.jallenor.ok.utils.AppConfig;
import com.jallenor.ok.view.web.WebViewActivity;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ADPop extends CenterPopupView implements View.OnClickListener {

    private HomeAd ad;
    private ImageView iv_ad;
    private ImageView iv_close;
    private SleTextButton tv_no_tip;

    /**
     * The advert must be non-null: onCreate, both requests and the image click read its fields
     * directly.
     */
    public ADPop(Context context, HomeAd ad) {
        super(context);
        this.ad = ad;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        iv_ad = findViewById(R.id.iv_ad);
        iv_close = findViewById(R.id.iv_close);
        tv_no_tip = findViewById(R.id.tv_no_tip);
        tv_no_tip.setOnClickListener(this);
        iv_ad.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        ImageLoaderManager.getInstance().displayImageForView(iv_ad, ad.getImageUrl());

        adShow();
    }

    private void adShow() {
        // Fire-and-forget POST of the advert id; the empty callback means any response, success or
        // failure, is ignored.
        Kalle.post(HttpConstants.HOST + HttpConstants.AD_SHOW)
                .param("AdItemId", ad.getId())
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                    }
                });
    }

    private void adClick() {
        Kalle.post(HttpConstants.HOST + HttpConstants.AD_CLICK)
                .param("Equipment", 2)
                .param("AdItemId", ad.getId())//广告Id
                .param("UserId", AppConfig.getInstance().getUser().getId())//用户Id
                .perform(new SimpleCallback<Object>() {
                    @Override
                    public void onResponse(SimpleResponse<Object, String> response) {
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_ad:
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("url", ad.getLinkUrl());
                getContext().startActivity(intent);
                // The click is reported after the web page is launched, and the popup is not
                // dismissed on this path.
                adClick();
                break;
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_no_tip:
                Date d = new Date();
                // The day is stored as year-month-day text in the device's default time zone.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String date = sdf.format(d);
                AppConfig.getInstance().setADToday(date);
                dismiss();
                break;
        }
    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight() ;
    }

    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth() ;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_ad;
    }
}
