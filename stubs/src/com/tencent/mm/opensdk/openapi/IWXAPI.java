// Stand-in for WeChat OpenSDK's API object (WeChat sign-in and share, a service not rebuilt here).
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    /** Reads WeChat's answer from the intent that opened the app's WXEntryActivity; false when it holds none. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);

    /** Hands a request to the WeChat app; false when it can't be handed on. */
    boolean sendReq(BaseReq req);
}
