/*
 * Checks SDKPlugin's Java calls against what reaches the payment bundle. setUp builds an activity
 * and initialises the SDK with listener, so heard starts with onInitSuccess. It then clears the
 * log so sdkGot shows only the test's own calls. Each test compares heard with the expected
 * callbacks, or sdkGot with the bundle's call lines, each line written as the name and its
 * arguments in brackets.
 */
package com.rennotix.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.af.Extension.AFSDKApplication;
import com.af.Extension.ExtensionTest;
import com.rennotix.pay.entity.OrderInfo;
import com.rennotix.pay.inter.SDKPluginListener;
import com.zenvono.pay.ZenvoNoPaySDK;
import com.zenvono.pay.ZenvoNoSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The SDK's calls for Java callers, through SDKPlugin with an SDKPluginListener.
 */
@RunWith(RobolectricTestRunner.class)
public class SDKPluginTest {

    /**
     * Shared with BeforeSetUpTest in the same package; setUp clears it.
     */
    static final List<String> heard = new ArrayList<String>();

    static final SDKPluginListener listener = new SDKPluginListener() {
        public void onInitSuccess() { heard.add("onInitSuccess"); }
        public void onInitFailure(String errMsg) { heard.add("onInitFailure " + errMsg); }
        // Only the uid is kept, because the token is random on each login.
        public void onLoginSuccess(String uid, String token) { heard.add("onLoginSuccess " + uid); }
        public void onLoginFailure(String errMsg) { heard.add("onLoginFailure " + errMsg); }
        public void onLoginCancel() { heard.add("onLoginCancel"); }
        public void onChangeUser() { heard.add("onChangeUser"); }
        public void onLogout() { heard.add("onLogout"); }
        public void onPaySuccess(String cpOrderId) { heard.add("onPaySuccess " + cpOrderId); }
        public void onPayFailure(String cpOrderId) { heard.add("onPayFailure " + cpOrderId); }
        public void onPayCancel() { heard.add("onPayCancel"); }
    };

    private Activity act;

    /** What reached the payment bundle stand-in, one line a call. */
    static List<String> sdkGot() {
        // Reads the lines ZenvoNoPaySDK logs under its tag, such as "roleUpgrade [13, East]".
        return ExtensionTest.logs("ZenvoNoPaySDK");
    }

    @Before
    public void setUp() {
        act = Robolectric.buildActivity(Activity.class).setup().get();
        heard.clear();
        SDKPlugin.sdkInit(act, listener);
        ShadowLog.clear();
    }

    @Test
    public void applicationPreSetUpLetsSdkInitAnswer() {
        // The runner's application is AFSDKApplication, whose pre-set-up makes sdkInit answer;
        // BeforeSetUpTest covers the case without it.
        assertTrue(RuntimeEnvironment.getApplication() instanceof AFSDKApplication);
        assertEquals(List.of("onInitSuccess"), heard);
    }

    @Test
    public void loginThenLogout() {
        SDKPlugin.Login(act);
        // Index 1, because setUp's onInitSuccess is at index 0.
        assertEquals("onLoginSuccess " + SDKPlugin.getOpenId(), heard.get(1));
        assertTrue(SDKPlugin.isLogin());
        SDKPlugin.Logout(act);
        // The first logout while signed in gives onChangeUser; the second, with nobody signed in,
        // gives onLogout.
        SDKPlugin.Logout(act);
        assertEquals(List.of("onChangeUser", "onLogout"), heard.subList(2, 4));
        assertFalse(SDKPlugin.isLogin());
    }

    @Test
    public void payBothForms() {
        OrderInfo order = new OrderInfo();
        order.setOrderId("o-7");
        order.setAmount("6.0");
        SDKPlugin.pay(act, order, "ext");
        SDKPlugin.pay(act, order, "ext", "r1", "Hero", "warrior", "100", 12);
        // Both forms answer onPayFailure with the order id, because ZenvoNoPaySDK answers unpaid;
        // the role form logs its role values and then makes the plain payment.
        assertEquals(List.of("onInitSuccess", "onPayFailure o-7", "onPayFailure o-7"), heard);
        assertTrue(sdkGot().contains("anFanPay role [r1, Hero, warrior, 100, 12]"));
    }

    @Test
    public void roleDataAndUpgrade() {
        SDKPlugin.setRoleData(act, "r1", "Hero", 12, "3", "East");
        SDKPlugin.roleUpgrade(act, 13, "East");
        assertEquals(List.of("setRoleData [r1, Hero, 12, 3, East]", "roleUpgrade [13, East]"), sdkGot());
    }

    @Test
    public void realNameAndWallowQueries() {
        SDKPlugin.realNameRegister(act);
        SDKPlugin.preventWallowQuery(act);
        assertEquals(List.of("realNameRegister []", "preventWallowQuery []"), sdkGot());
    }

    @Test
    public void accountScreens() {
        SDKPlugin.changeAccount(act);
        SDKPlugin.viewUserInfo(act);
        SDKPlugin.hideChangeAccount(true);
        SDKPlugin.openSDKActivity(act, 2);
        assertEquals(List.of("changeAccount []", "anfanViewUserInfo []", "hideChangeAccount [true]", "openSDKActivity [2]"), sdkGot());
    }

    @Test
    public void gettersAfterSetUp() {
        // "local" is the channel ZenvoNoPaySDK holds, and the SDK version is the bundle's
        // VERSION_NAME.
        assertEquals("local", SDKPlugin.getChannelID());
        assertEquals(ZenvoNoPaySDK.VERSION_NAME, SDKPlugin.getSDKVersion());
    }

    @Test
    public void eventsAndSpecialActions() {
        Map<String, String> map = Map.of("k", "v");
        SDKPlugin.onEvent(act, "levelUp", map);
        // The special actions are called on ZenvoNoSDK directly.
        ZenvoNoSDK.firstSpecialAction(act, map);
        ZenvoNoSDK.secondSpecialAction(act, map);
        ZenvoNoSDK.thirdSpecialAction(act, map);
        SDKPlugin.resetPayStatus(act);
        // Map.of("k", "v") prints as {k=v} in each log line.
        assertEquals(List.of("onEvent [levelUp, {k=v}]", "firstSpecialAction [{k=v}]", "secondSpecialAction [{k=v}]",
                "thirdSpecialAction [{k=v}]", "resetPayStatus []"), sdkGot());
    }
}
