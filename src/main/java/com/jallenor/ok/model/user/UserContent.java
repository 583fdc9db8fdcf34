/*
 * Plain holder of public string fields describing a user, with no behaviour.
 */
package com.jallenor.ok.model.user;

import com.jallenor.ok.model.BaseModel;

public class UserContent extends BaseModel {
    public String tick;
    public String mobile;
    public String photoUrl;
    public String userId;
    public String name;
    public String platform;
}
