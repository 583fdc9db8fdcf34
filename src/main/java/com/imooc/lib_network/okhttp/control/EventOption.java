/*
 * Immutable code-and-message pair: both are set once in the constructor and only read afterward.
 */
package com.imooc.lib_network.okhttp.control;

/**
 * describe：全局事件 (EventBus); code 1 = 需要重新登录
 */
public class EventOption {
    private int code;
    private String message;

    public EventOption(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
