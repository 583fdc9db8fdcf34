// Stand-in for Alibaba Cloud push's result callback (a push service, not rebuilt here).
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
