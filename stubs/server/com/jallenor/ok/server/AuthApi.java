// The API server replacement's WeChat authorization endpoint: binds a WeChat openid to the logged-in account.
package com.jallenor.ok.server;

class AuthApi {

    static void install(ApiServer s) {
        s.routes.put("Users/AddUserAuthorization", r -> {
            String openid = r.param("openid");
            if (openid.isEmpty()) {
                return ApiServer.fail(1, "授权信息为空");
            }
            r.user.addProperty("OpenId", openid);
            return s.ok(null, "授权成功");
        });
    }
}
