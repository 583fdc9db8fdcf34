// Stand-in for WeChat OpenSDK's share request (WeChat share, a service not rebuilt here): what IWXAPI.sendReq hands on.
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public final class SendMessageToWX {
    private SendMessageToWX() {
    }

    public static class Req extends BaseReq {
        /** Share to a chat. */
        public static final int WXSceneSession = 0;

        public String transaction;
        public WXMediaMessage message;
        public int scene;
    }
}
