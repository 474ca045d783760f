/*
 * Shows that SDKPlugin holds back until SDKPlugin.init(Application) has run. Until then the
 * getters answer empty or false, and init and login go unheard; only the debug flag set in the
 * meantime survives to reach the bundle.
 */
package com.rennotix.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.zenvono.pay.ZenvoNoPaySDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * Before set-up: without the application's pre-set-up (a plain Application here) nothing is set up.
 * Its own JVM (surefire's reuseForks=false) keeps the SDK unset when it starts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BeforeSetUpTest {

    @Test
    public void callsDroppedAndDebugFlagKeptUntilPreSetUpAndInit() {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        // heard is SDKPluginTest's shared list, so it is cleared before counting.
        SDKPluginTest.heard.clear();
        assertEquals("", SDKPlugin.getOpenId());
        assertEquals("", SDKPlugin.getChannelID());
        assertEquals("", SDKPlugin.getSDKVersion());
        assertFalse(SDKPlugin.isLogin());
        SDKPlugin.setDebugMode(true);
        assertTrue(SDKPlugin.isDebugMode());

        // Without pre-set-up, these calls neither reach the bundle nor call the listener.
        SDKPlugin.sdkInit(act, SDKPluginTest.listener);
        SDKPlugin.Login(act);
        assertEquals(List.of(), SDKPluginTest.heard);
        assertEquals(List.of(), SDKPluginTest.sdkGot());

        SDKPlugin.init(RuntimeEnvironment.getApplication());
        SDKPlugin.sdkInit(act, SDKPluginTest.listener);
        assertEquals(List.of("onInitSuccess"), SDKPluginTest.heard);
        // The flag set before pre-set-up ends up on the bundle.
        assertTrue(ZenvoNoPaySDK.getInstance().isDebugMode());
    }
}
