// Replacement of Kalle's KalleConfig (not served as a jar): connection factory, interceptors, converter, timeouts.
package com.yanzhenjie.kalle;

import com.yanzhenjie.kalle.connect.Interceptor;
import com.yanzhenjie.kalle.simple.Converter;
import com.yanzhenjie.kalle.urlconnect.URLConnectionFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * A builder fills one config object, and build() returns that same object, so later builder calls
 * still change it; both timeouts are stored as int milliseconds, for example 30 seconds becomes
 * 30000.
 */
public class KalleConfig {
    private URLConnectionFactory connectFactory;
    private final List<Interceptor> interceptors = new ArrayList<>();
    private Converter converter;
    private int readTimeout;
    private int connectTimeout;

    public static Builder newBuilder() {
        return new Builder();
    }

    public URLConnectionFactory getConnectFactory() {
        return connectFactory;
    }

    public List<Interceptor> getInterceptors() {
        return interceptors;
    }

    public Converter getConverter() {
        return converter;
    }

    /** In milliseconds. */
    public int getReadTimeout() {
        return readTimeout;
    }

    /** In milliseconds. */
    public int getConnectTimeout() {
        return connectTimeout;
    }

    public static class Builder {
        private final KalleConfig config = new KalleConfig();

        public Builder connectFactory(URLConnectionFactory factory) {
            config.connectFactory = factory;
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            config.interceptors.add(interceptor);
            return this;
        }

        public Builder converter(Converter converter) {
            config.converter = converter;
            return this;
        }

        public Builder readTimeout(int timeout, TimeUnit unit) {
            config.readTimeout = (int) unit.toMillis(timeout);
            return this;
        }

        public Builder connectionTimeout(int timeout, TimeUnit unit) {
            config.connectTimeout = (int) unit.toMillis(timeout);
            return this;
        }

        public KalleConfig build() {
            return config;
        }
    }
}
