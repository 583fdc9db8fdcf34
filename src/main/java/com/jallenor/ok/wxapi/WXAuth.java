package com.jallenor.ok.wxapi;

/**
 * WeChat's answer to exchanging a sign-in code (sns/oauth2/access_token), read with Gson: the openid names the
 * WeChat user for this app.
 */
public class WXAuth {
    private String openid;

    public String getOpenid() {
        return openid;
    }
}
