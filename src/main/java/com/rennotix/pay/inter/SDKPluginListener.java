/*
 * Declares the callbacks a Java caller implements to hear SDKPlugin's results. Pay success and
 * failure carry the game's order id; pay cancel carries nothing.
 */
package com.rennotix.pay.inter;

/**
 * Answers of the SDK that SDKPlugin hands on to its caller.
 */
public interface SDKPluginListener {

    void onInitSuccess();

    void onInitFailure(String errMsg);

    void onLoginSuccess(String uid, String token);

    void onLoginFailure(String errMsg);

    void onLoginCancel();

    void onChangeUser();

    void onLogout();

    void onPaySuccess(String cpOrderId);

    void onPayFailure(String cpOrderId);

    void onPayCancel();
}
