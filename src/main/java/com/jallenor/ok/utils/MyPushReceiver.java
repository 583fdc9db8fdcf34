/*
 * Receives callbacks from the Alibaba push SDK's MessageReceiver. Notification arrivals and
 * pass-through messages are only logged. Removals, no-action clicks and in-app notifications are
 * ignored. Opening a notification is the one callback with an effect: it logs its three strings
 * and starts MainActivity.
 */
package com.jallenor.ok.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.jallenor.ok.view.main.MainActivity;

import java.util.Map;

public class MyPushReceiver extends MessageReceiver {
    @Override
    protected void onNotification(Context context, String s, String s1, Map<String, String> map) {
        // 通知到达的回调
        // map：扩展参数
        Log.e("onNotification", s + "-" + s1 +"--" + map.get("id"));
    }

    @Override
    protected void onMessage(Context context, CPushMessage cPushMessage) {
        // 消息回调
        // cPushMessage：推送的消息
        Log.e("onMessage", cPushMessage.getTitle() + "-" + cPushMessage.getContent());
    }

    @Override
    protected void onNotificationOpened(Context context, String s, String s1, String s2) {
        // 通知点击回调
        Log.e("onNotificationOpened", s + "-" + s1 + "--" + s2);
        // 打开应用首页
        Intent intent = new Intent(context, MainActivity.class);
        // The bundle is empty, so no notification data is passed on to MainActivity.
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        // A receiver's context is not an Activity, so NEW_TASK is needed to start one from it.
        // CLEAR_TOP reuses an existing MainActivity in the task and closes any activities above
        // it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onNotificationRemoved(Context context, String s) {
        // 通知删除回调
    }

    @Override
    protected void onNotificationClickedWithNoAction(Context context, String s, String s1, String s2) {
        // 无动作通知点击回调
    }

    @Override
    protected void onNotificationReceivedInApp(Context context, String s, String s1, Map<String, String> map, int i, String s2, String s3) {
        // 应用内接收通知的回调
    }
}
