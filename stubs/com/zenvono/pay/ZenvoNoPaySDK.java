// Stand-in for the payment and sign-in bundle's ZenvoNoPaySDK (a billing and sign-in service, not
// rebuilt here). It signs in local accounts, answers every payment unpaid unless a test's own call
// says otherwise, and logs each call it is given under the tag "ZenvoNoPaySDK". No server is called.
package com.zenvono.pay;

import android.app.Activity;
import android.util.Log;

import com.zenvono.pay.entity.OrderInfo;
import com.zenvono.pay.inter.ZenvoNoSDKListener;

import java.util.Arrays;
import java.util.Map;
import java.util.UUID;

/**
 * The bundle's entry object, which ZenvoNoSDK reaches by reflection.
 */
public class ZenvoNoPaySDK {

    /** The version the bundle declares; Small's Bundle reports it. */
    public static final String VERSION_NAME = "1.0.0";

    private static final String TAG = "ZenvoNoPaySDK";

    private static final ZenvoNoPaySDK sInstance = new ZenvoNoPaySDK();

    private final String channelId = "local";

    private ZenvoNoSDKListener listener;

    private String openId;

    private boolean debugMode;

    private boolean answerPaid;

    public static ZenvoNoPaySDK getInstance() {
        return sInstance;
    }

    /** For tests only: makes the following payments answer paid (true) or unpaid (false). */
    public void setAnswerPaid(boolean paid) {
        answerPaid = paid;
    }

    public void init(Activity act, ZenvoNoSDKListener listener) {
        log("init");
        this.listener = listener;
        listener.onInitSuccess();
    }

    public void anfanLogin(Activity act) {
        openId = UUID.randomUUID().toString();
        log("anfanLogin", openId);
        listener.onLoginSuccess(openId, UUID.randomUUID().toString());
    }

    public void anfanLogout(Activity act) {
        log("anfanLogout", openId);
        if (openId != null) {
            openId = null;
            listener.onChangeUser();
        } else {
            listener.onLogout();
        }
    }

    public void anFanPay(Activity act, OrderInfo orderInfo, String payExt) {
        log("anFanPay", orderInfo, payExt);
        if (answerPaid) {
            listener.onPaySuccess(orderInfo.getOrderId());
        } else {
            listener.onPayFailure(orderInfo.getOrderId());
        }
    }

    public void anFanPay(Activity act, OrderInfo orderInfo, String payExt, String roleID, String roleName,
                         String roleType, String balance, int roleLevel) {
        log("anFanPay role", roleID, roleName, roleType, balance, roleLevel);
        anFanPay(act, orderInfo, payExt);
    }

    public void setRoleData(Activity act, String roleID, String roleName, int roleLevel, String zoneID, String zoneName) {
        log("setRoleData", roleID, roleName, roleLevel, zoneID, zoneName);
    }

    public void roleUpgrade(Activity act, int roleLevel, String zoneName) {
        log("roleUpgrade", roleLevel, zoneName);
    }

    public void realNameRegister(Activity act) {
        log("realNameRegister");
    }

    public void preventWallowQuery(Activity act) {
        log("preventWallowQuery");
    }

    public String getOpenId() {
        return openId;
    }

    public void resetPayStatus(Activity act) {
        log("resetPayStatus");
    }

    public void onEvent(Activity act, String eventID, Map map) {
        log("onEvent", eventID, map);
    }

    public void firstSpecialAction(Activity act, Map map) {
        log("firstSpecialAction", map);
    }

    public void secondSpecialAction(Activity act, Map map) {
        log("secondSpecialAction", map);
    }

    public void thirdSpecialAction(Activity act, Map map) {
        log("thirdSpecialAction", map);
    }

    public void changeAccount(Activity act) {
        log("changeAccount");
    }

    public void anfanViewUserInfo(Activity act) {
        log("anfanViewUserInfo");
    }

    public void hideChangeAccount(boolean isHide) {
        log("hideChangeAccount", isHide);
    }

    public boolean isLogin() {
        return openId != null;
    }

    public String getChannelID() {
        return channelId;
    }

    public void openSDKActivity(Activity act, int function) {
        log("openSDKActivity", function);
    }

    public void setDebugMode(boolean isDebug) {
        log("setDebugMode", isDebug);
        debugMode = isDebug;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    private static void log(String call, Object... args) {
        Log.i(TAG, call + " " + Arrays.toString(args));
    }
}
