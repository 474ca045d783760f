/*
 * Walks SDKPlugin through one session and prints each callback and the getters' values: debug on,
 * init, login, role data, a 6.0 payment, then logout.
 */
package com.rennotix.pay;

import android.app.Activity;

import com.rennotix.pay.entity.OrderInfo;
import com.rennotix.pay.inter.SDKPluginListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A Java caller of SDKPlugin that prints what its listener hears.
 * Run: mvn -q test -Dtest=SDKPluginExample
 */
@RunWith(RobolectricTestRunner.class)
public class SDKPluginExample {

    @Test
    public void run() {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        SDKPlugin.setDebugMode(true);
        // The listener only prints, and every callback is written out, so the run shows which ones
        // came.
        SDKPlugin.sdkInit(act, new SDKPluginListener() {
            public void onInitSuccess() { System.out.println("onInitSuccess"); }
            public void onInitFailure(String errMsg) { System.out.println("onInitFailure " + errMsg); }
            public void onLoginSuccess(String uid, String token) { System.out.println("onLoginSuccess uid=" + uid + " token=" + token); }
            public void onLoginFailure(String errMsg) { System.out.println("onLoginFailure " + errMsg); }
            public void onLoginCancel() { System.out.println("onLoginCancel"); }
            public void onChangeUser() { System.out.println("onChangeUser"); }
            public void onLogout() { System.out.println("onLogout"); }
            public void onPaySuccess(String cpOrderId) { System.out.println("onPaySuccess " + cpOrderId); }
            public void onPayFailure(String cpOrderId) { System.out.println("onPayFailure " + cpOrderId); }
            public void onPayCancel() { System.out.println("onPayCancel"); }
        });
        // ZenvoNoPaySDK signs in with a fresh random uid and token each time.
        SDKPlugin.Login(act);
        // The role level goes in as an int; the zone id and name go in as strings.
        SDKPlugin.setRoleData(act, "r1", "Hero", 12, "3", "East");
        OrderInfo order = new OrderInfo();
        order.setOrderId("order-2001");
        order.setAmount("6.0");
        order.setProductName("Gems");
        order.setProductDesc("60 gems");
        // ZenvoNoPaySDK answers unpaid unless told otherwise, so this prints onPayFailure
        // order-2001.
        SDKPlugin.pay(act, order, "ext");
        System.out.println("openId=" + SDKPlugin.getOpenId() + " isLogin=" + SDKPlugin.isLogin()
                + " channel=" + SDKPlugin.getChannelID() + " sdkVersion=" + SDKPlugin.getSDKVersion()
                + " debug=" + SDKPlugin.isDebugMode());
        // A logout while signed in prints onChangeUser, not onLogout, and isLogin is false
        // afterwards.
        SDKPlugin.Logout(act);
        System.out.println("isLogin=" + SDKPlugin.isLogin());
    }
}
