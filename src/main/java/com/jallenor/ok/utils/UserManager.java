/*
 * Process-wide singleton for the logged-in user. Login state comes from the tokens held by
 * NetConfig, while the user is saved to and read back from AppConfig.
 */
package com.jallenor.ok.utils;

import android.text.TextUtils;

import com.imooc.lib_network.okhttp.control.NetConfig;
import com.jallenor.ok.model.user.User;

public class UserManager {
    private static UserManager userManager;
    private User user = null;

    public static UserManager getInstance() {
        if (userManager == null) {
            synchronized (UserManager.class) {
                if (userManager == null) {
                    userManager = new UserManager();
                }
            }
        }
        return userManager;
    }

    public void setUser(User user) {
        this.user = user;
        AppConfig.getInstance().saveUser(user);
    }

    public boolean hasLogin() {
        // Counts as logged in when either the token or the access token is non-empty.
        return !TextUtils.isEmpty(NetConfig.getInstance().getToken()) || !TextUtils.isEmpty(NetConfig.getInstance().getAccessToken());
    }

    public User getUser() {
        // Reads from AppConfig rather than the user field, so removeUser does not change what this
        // returns.
        return AppConfig.getInstance().getUser();
    }

    public void removeUser() {
        this.user = null;
    }
}
