/*
 * Serves as the single native function for the extension and routes each call by action name. call
 * takes a JSON string in the first argument, parses it with Hashon, picks one hook by the "action"
 * value and passes it the "params" map, returning the hook's string as an FREObject or null. Hooks
 * report outcomes later through disPatchEventWithParams as status events. call stores the context
 * and activity in fields that hooks, toasts and dispatches read, so a call must happen before any
 * dispatch can send.
 */
package com.adobe.air;

import android.app.Activity;
import android.widget.Toast;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.util.HashMap;

public abstract class BaseFunction implements FREFunction {

	/**
	 * SDK action code
	 * */
	protected static final String SDK_INITIALIZED = "PayInit";

	protected static final String SDK_LOGIN = "PayLogin";

	protected static final String SDK_LOGOUT = "PayLogout";

	protected static final String SDK_PAY = "PayPay";

	/**
	 * SDK function code
	 * */
	private static final String FUNCTION_CODE_INIT = "pay_function_init";

	private static final String FUNCTION_CODE_LOGIN = "pay_function_login";

	private static final String FUNCTION_CODE_LOGOUT = "pay_function_logout";

	private static final String FUNCTION_CODE_SETROLE = "pay_function_set_role_data";

	private static final String FUNCTION_CODE_PAY = "pay_function_pay";

	private static final String FUNCTION_CODE_CREATEROLE = "pay_function_create_role";
	
	private static final String FUNCTION_CODE_EXIT = "pay_function_exit";

	private static final String FUNCTION_CODE_SHOWTOAST = "showToast";
	
	protected Activity mActivity;

	protected FREContext mFREContext;

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject lResultFREObject = null;
		mFREContext = context;
		mActivity = mFREContext.getActivity();
		// Any exception, such as a missing first argument or a params value of the wrong type
		// failing a cast, is printed and call returns null.
		try {
			String jsonString = args[0] == null ? null : args[0]
					.getAsString();
			LogUtil.d("call: json params is:" + jsonString);
			Hashon lHashon = new Hashon();
			HashMap<String, Object> params = lHashon.fromJson(jsonString);
			// A parse result that is null or has no "action" key leads to no hook call and a null
			// return; a missing "params" key passes a null map to the hook.
			if (params != null && params.containsKey("action")) {
				String action = (String) params.get("action");
				HashMap paramsmap = (HashMap) params.get("params");
				LogUtil.d("call: after json parse, action is:" + action + " ,params is :" + paramsmap);
				String result = null;
				if (FUNCTION_CODE_INIT.equals(action)) {
					result = sdkInitializeWithParams(paramsmap);
				} else if (FUNCTION_CODE_LOGIN.equals(action)) {
					result = sdkLogin(paramsmap);
				} else if (FUNCTION_CODE_LOGOUT.equals(action)) {
					result = sdkLogout(paramsmap);
				} else if (FUNCTION_CODE_SETROLE.equals(action)) {
					result = sdkSetRoleWithParams(paramsmap);
				} else if (FUNCTION_CODE_CREATEROLE.equals(action)) {
					result = sdkCreateRole(paramsmap);
				} else if (FUNCTION_CODE_PAY.equals(action)) {
					result = sdkPayWithParams(paramsmap);
				} else if (FUNCTION_CODE_SHOWTOAST.equals(action)) {
					result = showToast(paramsmap);
				} else if (FUNCTION_CODE_EXIT.equals(action)) {
					result = sdkExitGame(paramsmap);
				} else  {
					LogUtil.d("unkonw action, please check!, action is " + action);
				}
				// An unknown action or a hook returning null also yields null.
				if(result!=null) {
					lResultFREObject = FREObject.newObject(result);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();	
		}
		return lResultFREObject;
	}
	
	
	protected String showToast(HashMap<String, Object> params){
	    Toast.makeText(this.mActivity.getApplicationContext(),(String) params.get("msg"), Toast.LENGTH_LONG).show();
	    return null;
	}
	protected abstract String sdkExitGame(HashMap<String, Object> params);


	protected abstract String sdkPayWithParams(HashMap<String, Object> params);


	protected abstract String sdkCreateRole(HashMap<String, Object> params);


	protected abstract String sdkSetRoleWithParams(HashMap<String, Object> params);


	protected abstract String sdkLogout(HashMap<String, Object> params);


	protected abstract String sdkLogin(HashMap<String, Object> params);


	protected abstract String sdkInitializeWithParams(HashMap<String, Object> params);


	protected String showToast(String msg) {
		Toast.makeText(mActivity.getApplicationContext(), msg,
				Toast.LENGTH_LONG).show();
		return null;
	}

	public void disPatchEventWithParams(String actionCode, HashMap params) {
		// Events are dropped without logging until call has stored a context, or when the action
		// code is null or empty.
		if(mFREContext!=null&&actionCode!=null&&!actionCode.isEmpty()){
			mFREContext.dispatchStatusEventAsync(actionCode, new Hashon().fromHashMap(params));
			LogUtil.d("dispatch event , actioncode is :" + actionCode + " ," + params.toString());
		}
	}

}
