/*
 * Has the same callbacks as SDKPluginListener plus onPayUnderway, onRealNameRegister and
 * onPreventWallowQuery. ZenvoNoPaySDK as shown only calls init, login, change-user, logout and pay
 * success or failure.
 */
package com.zenvono.pay.inter;

/**
 * Answers of the SDK: init, login, account change, logout, pay, real-name and anti-addiction
 * queries.
 */
public interface ZenvoNoSDKListener {

    void onInitSuccess();

    void onInitFailure(String errMsg);

    void onLoginSuccess(String openid, String token);

    void onLoginFailure(String errMsg);

    void onLoginCancel();

    void onChangeUser();

    void onLogout();

    void onPaySuccess(String cpOrderId);

    void onPayFailure(String cpOrderId);

    void onPayCancel();

    void onPayUnderway(String cpOrderId);

    void onRealNameRegister(String info);

    void onPreventWallowQuery(String info);
}
