// Replacement of Kalle's Interceptor (not served as a jar): one link of the request chain.
package com.yanzhenjie.kalle.connect;

import com.yanzhenjie.kalle.Response;
import com.yanzhenjie.kalle.connect.http.Chain;

import java.io.IOException;

public interface Interceptor {
    Response intercept(Chain chain) throws IOException;
}
