/*
 * Checks the extension end to end through ANEUtils, the entry the AIR host uses. Each test gets a
 * fresh activity, extension and context and sends {"action":...,"params":...} as one string. It
 * reads the answer from the return value, from the status events collected in events, and from the
 * lines ZenvoNoPaySDK and LogUtil write to the log. init clears events and log after initialising,
 * so later checks see only the call under test.
 */
package com.af.Extension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Process;
import android.util.Log;

import com.adobe.air.AndroidActivityWrapper;
import com.adobe.air.AndroidActivityWrapper.ActivityState;
import com.adobe.air.LogUtil;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.zenvono.pay.ZenvoNoPaySDK;
import com.zenvono.pay.ZenvoNoSDK;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The extension's actions, driven as the AIR host drives them: JSON calls to "ANEUtils".
 */
@RunWith(RobolectricTestRunner.class)
public class ExtensionTest {

	/**
	 * Holds each status event as "code level", where the level is the answer as JSON text.
	 */
	private final List<String> events = new ArrayList<String>();
	/**
	 * One wrapper is shared by all tests; setUp points it at each test's new activity.
	 */
	private final AndroidActivityWrapper wrapper = AndroidActivityWrapper.GetAndroidActivityWrapper();
	private Activity activity;
	private FREExtension extension;
	private FREContext context;
	private FREFunction ane;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		wrapper.setActivity(activity);
		extension = new AFExtension();
		extension.initialize();
		context = extension.createContext("");
		context.setStatusEventListener((code, level) -> events.add(code + " " + level));
		ane = context.getFunctions().get("ANEUtils");
	}

	private FREObject call(String action, String params) {
		// params is pasted in as raw JSON, so call("showToast", "{\"msg\":\"hello\"}") sends
		// {"action":"showToast","params":{"msg":"hello"}}.
		return ane.call(context, new FREObject[] {FREObject.newObject("{\"action\":\"" + action + "\",\"params\":" + params + "}")});
	}

	private JSONObject lastEvent(String code) throws Exception {
		// Only the newest event is checked, and with no event get(-1) throws. For "PayInit {...}"
		// with code PayInit, substring(8) skips the code and the space and leaves the JSON.
		String last = events.get(events.size() - 1);
		assertTrue(last, last.startsWith(code + " "));
		return new JSONObject(last.substring(code.length() + 1));
	}

	/** The messages logged under tag. */
	public static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	private void init() {
		call("pay_function_init", "{}");
		events.clear();
		ShadowLog.clear();
	}

	@Test
	public void loadLifecycleAndDispose() {
		ShadowLog.clear();
		for (ActivityState state : ActivityState.values()) {
			wrapper.onActivityStateChanged(state);
		}
		wrapper.onActivityResult(1, Activity.RESULT_OK, null);
		// Each state and the activity result reach the extension's listeners, which log one name
		// each.
		assertTrue(logs(LogUtil.TAG).containsAll(List.of("onStart", "onRestart", "onResume", "onPause", "onStop", "onDestory", "onActivityResult")));
		context.dispose();
		extension.dispose();
		ShadowLog.clear();
		// After both disposals a state change logs nothing, so disposing took the listeners off
		// the wrapper.
		wrapper.onActivityStateChanged(ActivityState.PAUSED);
		assertEquals(List.of(), logs(LogUtil.TAG));
	}

	@Test
	public void initAnswersPayInit() throws Exception {
		// Init answers through a PayInit event with code "1", not through the return value.
		assertNull(call("pay_function_init", "{}"));
		assertEquals("1", lastEvent("PayInit").getString("code"));
	}

	@Test
	public void loginAnswersUserAndToken() throws Exception {
		init();
		call("pay_function_login", "{}");
		JSONObject login = lastEvent("PayLogin");
		assertEquals("1", login.getString("code"));
		assertEquals(ZenvoNoSDK.getOpenId(), login.getString("userId"));
		assertTrue(login.getString("token").length() > 0);
	}

	@Test
	public void payKeepsOneDecimalAndAnswers() throws Exception {
		init();
		String order = "{\"customInfo\":\"o-1\",\"amount\":\"12.34\",\"productName\":\"Gems\",\"productDesc\":\"60 gems\",\"notifyUrl\":\"http://localhost/n\"}";
		call("pay_function_pay", order);
		// The bundle receives amount 12.3 for "12.34", so one decimal place is kept before the
		// order is built.
		assertEquals(List.of("anFanPay [OrderInfo{orderId=o-1, amount=12.3, productName=Gems, productDesc=60 gems}, http://localhost/n]"),
				logs("ZenvoNoPaySDK"));
		JSONObject unpaid = lastEvent("PayPay");
		// ZenvoNoPaySDK answers unpaid by default, which gives code "0" with the order id taken
		// from customInfo.
		assertEquals("0", unpaid.getString("code"));
		assertEquals("o-1", unpaid.getString("orderId"));
		ZenvoNoPaySDK.getInstance().setAnswerPaid(true);
		call("pay_function_pay", order);
		// The SDK object is one instance for the whole run, so the flag is reset at once to keep
		// other tests answered unpaid.
		ZenvoNoPaySDK.getInstance().setAnswerPaid(false);
		assertEquals("1", lastEvent("PayPay").getString("code"));
	}

	@Test
	public void roleDataThenLogoutThenUpgradeWithZoneNameThenLoginRoleDataThenExit() throws Exception {
		init();
		String role = "{\"roleId\":\"r1\",\"roleName\":\"Hero\",\"roleLevel\":\"12\",\"zoneId\":\"3\",\"zoneName\":\"East\"}";
		call("pay_function_set_role_data", role);
		assertEquals(List.of("setRoleData [r1, Hero, 12, 3, East]"), logs("ZenvoNoPaySDK"));
		call("pay_function_login", "{}");
		call("pay_function_logout", "{}");
		assertEquals("1", lastEvent("PayLogout").getString("code"));
		ShadowLog.clear();
		call("pay_function_set_role_data", role);
		// After a logout, the same call is sent as roleUpgrade with only the level and zone name;
		// once logged in again it is setRoleData with all five values.
		assertEquals(List.of("roleUpgrade [12, East]"), logs("ZenvoNoPaySDK"));
		call("pay_function_login", "{}");
		ShadowLog.clear();
		call("pay_function_set_role_data", role);
		assertEquals(List.of("setRoleData [r1, Hero, 12, 3, East]"), logs("ZenvoNoPaySDK"));
		call("pay_function_logout", "{}");
		call("pay_function_exit", "{}");
		// Exit finishes the activity and kills the process; ShadowProcess records the kill without
		// ending the test.
		assertTrue(activity.isFinishing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void createRoleIsOnlyLogged() {
		init();
		assertNull(call("pay_function_create_role", "{\"roleId\":\"r1\"}"));
		assertTrue(logs(LogUtil.TAG).contains("enter sdkCreateRole...."));
		// Create-role reaches neither the bundle nor the event listener.
		assertEquals(List.of(), logs("ZenvoNoPaySDK"));
		assertEquals(List.of(), events);
	}

	@Test
	public void showToastShowsMsg() {
		call("showToast", "{\"msg\":\"hello\"}");
		assertEquals("hello", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void badCallsAnswerNullWithNoEvent() {
		init();
		// Each of these returns null with no event and no call on the bundle: no argument, text
		// that is not JSON, no action, an unknown action, a non-numeric amount, and a non-numeric
		// role level.
		assertNull(ane.call(context, new FREObject[0]));
		assertNull(ane.call(context, new FREObject[] {FREObject.newObject("not json")}));
		assertNull(ane.call(context, new FREObject[] {FREObject.newObject("{\"params\":{}}")}));
		assertNull(call("no_such_action", "{}"));
		assertNull(call("pay_function_pay", "{\"customInfo\":\"o-2\",\"amount\":\"six\"}"));
		assertNull(call("pay_function_set_role_data", "{\"roleId\":\"r1\",\"roleLevel\":\"high\",\"zoneName\":\"East\"}"));
		assertEquals(List.of(), events);
		assertEquals(List.of(), logs("ZenvoNoPaySDK"));
	}
}
