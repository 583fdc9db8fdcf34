package com.imooc.lib_network.okhttp.listener;

/**
 * describe：事件回调监听
 */
/**
 * <p>
 * 请求响应后的监听回调接口
 */
public interface DisposeDataListener<T> {

    //请求响应成功回调处理事件
    void onSuccess(T responseObj);

    //请求响应失败回调处理事件
    void onFailure(Object reasonObj);
}
