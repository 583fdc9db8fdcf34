package com.jallenor.ok.wxapi;

/**
 * EventBus event posted once the WeChat openid is stored on the user's account.
 */
public class WxCallback {
    private final boolean success;

    public WxCallback(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
