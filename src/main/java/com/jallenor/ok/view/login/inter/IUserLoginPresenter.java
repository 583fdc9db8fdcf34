/*
 * Declares the login action a presenter runs for a user name, password and type.
 */
package com.jallenor.ok.view.login.inter;

public interface IUserLoginPresenter {
    void login(String userName,String password,int type);
}
