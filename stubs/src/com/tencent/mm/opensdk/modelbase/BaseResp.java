// Stand-in for WeChat OpenSDK's answer base (WeChat sign-in and share, a service not rebuilt here).
package com.tencent.mm.opensdk.modelbase;

public class BaseResp {
    /** The intent extra (int) that names the kind of answer WeChat hands back to <package>.wxapi.WXEntryActivity. */
    public static final String EXTRA_TYPE = "wx_resp_type";
    /** The intent extra (int) that holds the answer's error code; absent means ErrCode.ERR_OK. */
    public static final String EXTRA_ERR_CODE = "wx_resp_err_code";

    public interface ErrCode {
        int ERR_OK = 0;
    }

    public int errCode;

    private final int type;

    public BaseResp(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
