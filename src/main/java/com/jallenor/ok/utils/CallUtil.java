/*
 * Places phone calls with ACTION_CALL, which needs the CALL_PHONE permission. Without it, both
 * overloads show a toast and a confirm popup, whose confirm action requests the permission, and
 * return without dialing. The overload taking a customer id also prefixes the number with +86 and
 * shows a toast if the call cannot start. After a call has started, it posts the customer's latest
 * follow time to the server.
 */
package com.jallenor.ok.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import com.lxj.xpopup.XPopup;
import com.jallenor.ok.api.HttpConstants;
import com.jallenor.ok.widget.ConfirmPopupView;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import pub.devrel.easypermissions.EasyPermissions;

public class CallUtil {

    /**
     * 手机拨号
     *
     * @param activity
     * @param phone
     */
    public static void callPhone(Activity activity, String phone) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ToastUtil.show("需要拨打电话权限，请前往设置授权");
            ConfirmPopupView popupView = (ConfirmPopupView) new XPopup.Builder(activity)
                    .asCustom(new ConfirmPopupView(activity, "权限申请", "需要拨打电话权限用于联系客户，是否继续？", () ->
                            EasyPermissions.requestPermissions(activity, "APP缺少必要的权限,可能会导致部分功能异常", 0,
                                    Manifest.permission.CALL_PHONE)));
            popupView.show();
            return;
        }
        // ACTION_CALL dials at once, with no confirmation screen, which is why the permission
        // check comes first.
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        activity.startActivity(intent);
    }

    /**
     * 手机拨号
     *
     * @param activity
     * @param phone
     * @param customerId
     */
    public static void callPhone(Activity activity, String phone, long customerId) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ToastUtil.show("需要拨打电话权限，请前往设置授权");
            ConfirmPopupView popupView = (ConfirmPopupView) new XPopup.Builder(activity)
                    .asCustom(new ConfirmPopupView(activity, "权限申请", "需要拨打电话权限用于联系客户，是否继续？", () ->
                            EasyPermissions.requestPermissions(activity, "APP缺少必要的权限,可能会导致部分功能异常", 0,
                                    Manifest.permission.CALL_PHONE)));
            popupView.show();
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_CALL);
            // +86 is prepended as it stands, so phone must be given without a country code, e.g.
            // "12345" becomes "tel:+8612345".
            Uri data = Uri.parse("tel:+86" + phone);
            intent.setData(data);
            activity.startActivity(intent);
        } catch (Exception e) {
            ToastUtil.show("无法拨打电话");
            return;
        }
        // Only reached when startActivity did not throw.
        updateFollowTime(customerId);
    }

    /**
     * 更新客户最近跟进时间-最近呼出时间
     */
    private static void updateFollowTime(long customerId) {
        // The response handler is empty, so the outcome of the update, success or failure, is
        // never reported.
        Kalle.post(HttpConstants.HOST + HttpConstants.UPDATE_FOLLOW_TIME)
                .param("CustomerId", customerId)
                .perform(new SimpleCallback<Object>() {
                    @Override
                    public void onResponse(SimpleResponse<Object, String> response) {

                    }
                });
    }

}
