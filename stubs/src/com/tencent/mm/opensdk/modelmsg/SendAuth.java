// Stand-in for WeChat OpenSDK's sign-in messages (WeChat sign-in, a service not rebuilt here).
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class SendAuth {
    /** The answer type of a sign-in. */
    public static final int TYPE = 1;

    private SendAuth() {
    }

    public static class Resp extends BaseResp {
        /** The intent extra (String) that holds the sign-in's one-time code. */
        public static final String EXTRA_CODE = "wx_resp_code";

        public String code;

        public Resp(String code) {
            super(TYPE);
            this.code = code;
        }
    }
}
