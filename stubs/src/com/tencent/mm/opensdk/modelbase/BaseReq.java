// Stand-in for WeChat OpenSDK's request base (WeChat sign-in and share, a service not rebuilt here).
package com.tencent.mm.opensdk.modelbase;

public class BaseReq {
}
