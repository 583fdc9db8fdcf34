/*
 * Asks the server whether the user may perform an action of a given type on a customer, and
 * reports the result to an OwnershipListener along with the caller's list position. One popup is
 * built in the constructor and reused. Its confirm button reports DENIED for the type and position
 * stored by the latest checkAuth call. On a failed check, a message containing a digit is shown in
 * that popup, and any other message appears as a toast, without calling the listener.
 */
package com.jallenor.ok.utils;

import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.jallenor.ok.api.HttpConstants;
import com.jallenor.ok.widget.OwnershipPopupView;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

public class CustomerOwnershipUtil {
    public static final int TYPE_LOOK = 1;
    public static final int TYPE_COPY = 2;
    //电话权限
    public static final int TYPE_CONTACT = 3;
    //写单
    public static final int TYPE_WRITE = 4;
    //编辑权限
    public static final int TYPE_EDIT = 5;
    //设置提醒
    public static final int TYPE_ADD_ALARM = 6;

    //设置正常提醒
    public static final int TYPE_positive = 7;
    //设置负提醒
    public static final int TYPE_negative = 8;

    //客户列表修改客户状态，客户更新时间
    public static final int TYPE_UPDATE = 9;

    //刷新请求码
    public static final int RESULT_REFRESH = 1000;

    /**
     * isRole is sent with every check; type and position hold the latest checkAuth arguments for
     * the popup's confirm callback.
     */
    private boolean isRole;
    private int type, position;
    private OwnershipPopupView popupView;
    private OwnershipListener ownershipListener;

    public CustomerOwnershipUtil(Context context, boolean isRole, OwnershipListener ownershipListener) {
        this.isRole = isRole;
        this.ownershipListener = ownershipListener;
        popupView = (OwnershipPopupView) new XPopup.Builder(context)
                .asCustom(new OwnershipPopupView(context, new OwnershipPopupView.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        ownershipListener.onState(type, OwnershipListener.DENIED, position);
                    }
                }));
    }

    /**
     * A customerId of 0 skips the request and allows at once. The success path reports the values
     * passed to this call, while a popup confirm reports the stored fields, which a later call may
     * already have replaced.
     */
    public void checkAuth(int type, int position, long customerId) {
        this.type = type;
        this.position = position;
        //如果没有customerId则不用检查，直接回调允许
        if (customerId == 0) {
            ownershipListener.onState(type, OwnershipListener.ALLOW, position);
            return;
        }
        Kalle.post(HttpConstants.HOST + HttpConstants.IS_VALID_CUSTOMER)
                .param("CustomerId", customerId).param("Type", type).param("isRole", isRole)
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed()) {
                            ownershipListener.onState(type, OwnershipListener.ALLOW, position);
                        } else {
                            //这里只需要处理含数字的情况
                            if (StringUtil.containsDigit(response.failed())) {
                                popupView.setTime(response.failed());
                                popupView.show();
                            } else {
                                ToastUtil.show(response.failed());
                            }
                        }
                    }
                });
    }

    public interface OwnershipListener {

        int DENIED = 0;
        int ALLOW = 1;

        /**
         * @param type     权限校验类型
         * @param position 位置
         * @param result   结果(0/1)
         */
        void onState(int type, int result, int position);

    }

}
