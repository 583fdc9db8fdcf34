// Stands in for JMessage (JPush IM, an AAR not served here; IM delivery is a service not rebuilt): a group's name.
package cn.jpush.im.android.api.model;

public abstract class GroupInfo {
    public abstract String getGroupName();
}
