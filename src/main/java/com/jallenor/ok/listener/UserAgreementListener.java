/*
 * Callback for the user-agreement dialog, with one method per choice.
 */
package com.jallenor.ok.listener;

/**
 * 用户协议弹窗的选择
 */
public interface UserAgreementListener {
    void onAgree();

    void onDisagree();
}
