package com.imooc.lib_network.okhttp.kalle;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.yanzhenjie.kalle.Response;
import com.yanzhenjie.kalle.simple.Converter;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.lang.reflect.Type;

/**
 * describe：
 * 转换器--把服务器返回的 {"Code":0,"Msg":"...","Data":...} 转成 SimpleResponse
 * Code 0 is success. failed() is always the Msg text (callers read it on success too);
 * succeed() is Data parsed into the callback's type on success, null on failure.
 */
public class JsonConverter implements Converter {

    public JsonConverter(Context context) {
        // Nothing here needs the context; CommonModule hands over the application context.
    }

    @Override
    @SuppressWarnings("unchecked")
    public <S, F> SimpleResponse<S, F> convert(Type succeed, Type failed, Response response, boolean fromCache) throws Exception {
        String body = response.body();
        if (response.code() < 200 || response.code() >= 300) {
            return new SimpleResponse<>(null, (F) ("服务器异常(" + response.code() + ")"));
        }
        JSONObject json = JSON.isValidObject(body) ? JSON.parseObject(body) : new JSONObject();
        // 不是约定的格式（如微信的回复）：String 类型拿到整段文本，其它类型算失败
        if (!json.containsKey("Code")) {
            if (succeed == String.class) {
                return new SimpleResponse<>((S) body, (F) "");
            }
            return new SimpleResponse<>(null, (F) "数据格式错误");
        }
        String msg = json.getString("Msg") == null ? "" : json.getString("Msg");
        if (json.getIntValue("Code") != 0) {
            return new SimpleResponse<>(null, (F) msg);
        }
        if (succeed == String.class) {
            return new SimpleResponse<>((S) body, (F) msg);
        }
        // An Object callback only needs to know the call went through: when Data is null, succeed()
        // is the Msg text, so isSucceed() stays true (failed() is never null). Other types get null
        // and read as a failure, since their callers use succeed() at once.
        if (json.get("Data") == null) {
            return new SimpleResponse<>(succeed == Object.class ? (S) msg : null, (F) msg);
        }
        // fastjson matches keys without case, so PascalCase and camelCase fields both fill
        return new SimpleResponse<>(json.getObject("Data", succeed), (F) msg);
    }
}
