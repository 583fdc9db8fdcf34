/*
 * Lists the input and UI callbacks that a login screen gives its presenter.
 */
package com.jallenor.ok.view.login.inter;

public interface IUserLoginView {
    String getUserName();
    String getPassword();
    void showLoadingView();
    void hideLoadingView();
    void showLoginFailedView();
    void finishActivity();
}
