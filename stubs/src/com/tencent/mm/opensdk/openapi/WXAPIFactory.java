// Stand-in for WeChat OpenSDK (WeChat sign-in and share, a service not rebuilt here): no WeChat app is installed, so no
// request reaches it; an answer that an intent carries is read and handed to the app's handler.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                int type = intent.getIntExtra(BaseResp.EXTRA_TYPE, 0);
                if (type == 0) {
                    return false;
                }
                BaseResp resp = type == SendAuth.TYPE
                        ? new SendAuth.Resp(intent.getStringExtra(SendAuth.Resp.EXTRA_CODE)) : new BaseResp(type);
                resp.errCode = intent.getIntExtra(BaseResp.EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK);
                handler.onResp(resp);
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return false;
            }
        };
    }
}
