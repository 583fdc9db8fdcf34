// Stand-in for Alibaba Cloud push's service interface (a push service, not rebuilt here).
package com.alibaba.sdk.android.push;

public interface CloudPushService {
    void removeAlias(String alias, CommonCallback callback);
}
