/*
 * Pairs the listener that gets the result with the class that Data is converted into.
 */
package com.imooc.lib_network.okhttp.listener;

/**
 * describe：回调与解析类型
 */
public class DisposeDataHandle {
    public DisposeDataListener mListener;
    public Class<?> mClass;

    public DisposeDataHandle(DisposeDataListener listener, Class<?> clazz) {
        mListener = listener;
        mClass = clazz;
    }
}
