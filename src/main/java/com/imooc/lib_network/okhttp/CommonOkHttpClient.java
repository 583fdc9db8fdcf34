/*
 * Runs a prepared Kalle request with a callback that reports to the handle's listener: on success
 * the body is parsed and its Data member converted to the handle's class; a parse failure, a
 * failed response or a transport exception each become onFailure with a message.
 */
package com.imooc.lib_network.okhttp;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.imooc.lib_network.okhttp.listener.DisposeDataHandle;
import com.yanzhenjie.kalle.simple.SimpleBodyRequest;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.yanzhenjie.kalle.simple.SimpleUrlRequest;

/**
 * describe：发送请求, decoding the reply's envelope into the handle's class.
 */
public class CommonOkHttpClient {

    public static void get(SimpleUrlRequest.Api request, DisposeDataHandle handle) {
        request.perform(new DisposeCallback(handle));
    }

    public static void post(SimpleBodyRequest.Api request, DisposeDataHandle handle) {
        request.perform(new DisposeCallback(handle));
    }

    private static class DisposeCallback extends SimpleCallback<String> {
        private final DisposeDataHandle mHandle;

        DisposeCallback(DisposeDataHandle handle) {
            mHandle = handle;
        }

        @Override
        public void onResponse(SimpleResponse<String, String> response) {
            // JsonConverter has checked the envelope: a String callback gets the whole body on success
            if (response.isSucceed()) {
                JSONObject body;
                Object data;
                try {
                    body = JSON.parseObject(response.succeed());
                    // A missing or null Data still counts as success and reaches onSuccess as
                    // null; only an unparseable body is a failure.
                    data = body == null ? null : body.getObject("Data", mHandle.mClass);
                } catch (RuntimeException e) {
                    body = null;
                    data = null;
                }
                if (body != null) {
                    mHandle.mListener.onSuccess(data);
                } else {
                    mHandle.mListener.onFailure("数据解析异常");
                }
            } else {
                // This is the server's Msg or the converter's own message.
                mHandle.mListener.onFailure(response.failed());
            }
        }

        @Override
        public void onException(Exception e) {
            // Every transport error gets the same fixed text; the exception itself is not passed
            // on.
            mHandle.mListener.onFailure("您的网络异常，请稍后重试");
        }
    }
}
