// Stand-in for WeChat OpenSDK's answer base (WeChat sign-in and share, a service not rebuilt here).
package com.tencent.mm.opensdk.modelbase;

public class BaseResp {
    /** The intent extra (int) that names the kind of answer WeChat hands back to <package>.wxapi.WXEntryActivity. */
    public static final String EXTRA_TYPE = "wx_resp_type";

    private final int type;

    public BaseResp(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
