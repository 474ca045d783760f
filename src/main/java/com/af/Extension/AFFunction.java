/*
 * Implements the action hooks on top of a payment and login SDK: each hook reads string values
 * from the params map, calls the SDK and returns null, so results reach ActionScript only as
 * status events. The initialization hook registers one listener whose callbacks turn init, login,
 * user change and payment outcomes into maps with "code" "1" for success and "0" otherwise,
 * dispatched under the PayInit, PayLogin, PayLogout and PayPay codes. The single instance keeps
 * init and login flags and the last role values across calls.
 */
package com.af.Extension;

import com.adobe.air.BaseFunction;
import com.adobe.air.LogUtil;
import com.zenvono.pay.ZenvoNoSDK;
import com.zenvono.pay.entity.OrderInfo;
import com.zenvono.pay.inter.ZenvoNoSDKListener;

import java.text.DecimalFormat;
import java.util.HashMap;

public class AFFunction extends BaseFunction {
	
	private String roleId;
	
	private String roleLevel;
	
	private String serverId;
	
	private String roleName;
	
	private String serverName;
	
	/**
	 * Set only by onInitSuccess; once true, later init actions report success at once without
	 * calling the SDK, while a failure leaves it false so a retry initializes again.
	 */
	private boolean isInited = false;
	
	/**
	 * Chooses setRoleData or roleUpgrade in sdkSetRoleWithParams; the user-change and logout
	 * callbacks clear it and a login success sets it again.
	 */
	private boolean isEnterGame = true;

	private AFFunction() {
	}
	
	/**
	 * Holder idiom: the instance is created on the first getInstance call, and class
	 * initialization makes that creation happen once.
	 */
	private static class SingletonHolder {
		private static final AFFunction instance = new AFFunction();
	}
	
	public static AFFunction getInstance() {
		return SingletonHolder.instance;
	}

	@Override
	protected String sdkInitializeWithParams(HashMap<String, Object> params) {
		LogUtil.d("Enter sdkInitializeWithParams....");
		if(isInited ){
			HashMap<String, Object> callBackMap = new HashMap<String, Object>();
			callBackMap.put("code", "1");
			callBackMap.put("msg", "初始化成功！");
			disPatchEventWithParams(SDK_INITIALIZED, callBackMap);
		}
		else{
			// The listener reads mActivity and mFREContext when each callback runs, so it uses the
			// values stored by the most recent call.
			ZenvoNoSDK.sdkInit(mActivity, new ZenvoNoSDKListener() {
		        // 初始化回调
				@Override
				public void onInitSuccess() {
					LogUtil.d("sdk init succ....");
					isInited = true;
					HashMap<String, Object> callBackMap = new HashMap<String, Object>();
    				callBackMap.put("code", "1");
    				callBackMap.put("msg", "初始化成功！");
    				disPatchEventWithParams(SDK_INITIALIZED, callBackMap);
				}
				
				@Override
				public void onInitFailure(String message) {
					LogUtil.d("sdk init failed....");
					HashMap<String, Object> callBackMap = new HashMap<String, Object>();
    				callBackMap.put("code", "0");
    				callBackMap.put("msg", message);
    				disPatchEventWithParams(SDK_INITIALIZED, callBackMap);
				}
				
				@Override
				public void onLoginSuccess(String openid, String token) {
					// On login success the SDK's openid is reported as userId along with the
					// token.
					HashMap<String, Object> callBackMap = new HashMap<String, Object>();
                    callBackMap.put("code", "1");
                    callBackMap.put("msg", "登录成功！");
                    callBackMap.put("userId", openid);
                    callBackMap.put("token", token);
                    isEnterGame = true;
                    disPatchEventWithParams(SDK_LOGIN, callBackMap);
				}
				
				@Override
				public void onLoginFailure(String message) {
					HashMap<String, Object> callBackMap = new HashMap<String, Object>();
					callBackMap.put("code", "0");
                    callBackMap.put("msg", "登录失败！");
                    disPatchEventWithParams(SDK_LOGIN, callBackMap);
				}

				@Override
				public void onLoginCancel() {
					HashMap<String, Object> callBackMap = new HashMap<String, Object>();
					callBackMap.put("code", "0");
                    callBackMap.put("msg", "用户取消登录！");
                    disPatchEventWithParams(SDK_LOGIN, callBackMap);
				}

				@Override
				public void onChangeUser() {
					LogUtil.d("onChangeUser...");
					HashMap<String, Object> callBackMap = new HashMap<String, Object>();
					callBackMap.put("code", "1");
                    callBackMap.put("msg", "用户注销登录！");
                    isEnterGame = false;
                    disPatchEventWithParams(SDK_LOGOUT, callBackMap);
				}

				@Override
				public void onLogout() {
					// Logout finishes the activity and kills the process without dispatching any
					// event.
					isEnterGame = false;
                    mActivity.finish();
                    android.os.Process.killProcess(android.os.Process.myPid());
				}

				// This callback and onRealNameRegister ignore their info.
				@Override
				public void onPreventWallowQuery(String info) {
					
				}

				@Override
				public void onRealNameRegister(String info) {
					
				}

				@Override
				public void onPaySuccess(String orderID) {
					LogUtil.d( "充值成功，orderID:" + orderID);
					HashMap<String, Object> callBackMap = new HashMap<String, Object>();
                    callBackMap.put("code", "1");
                    callBackMap.put("msg", "充值成功！");
                    callBackMap.put("orderId", orderID);
                    disPatchEventWithParams(SDK_PAY, callBackMap);
				}

				@Override
				public void onPayFailure(String orderID) {
				    LogUtil.d("充值失败，orderID:" + orderID);
				    HashMap<String, Object> callBackMap = new HashMap<String, Object>();
                    callBackMap.put("code", "0");
                    callBackMap.put("msg", "充值失败！");
                    callBackMap.put("orderId", orderID);
                    disPatchEventWithParams(SDK_PAY, callBackMap);
				}

				@Override
				public void onPayCancel() {
					HashMap<String, Object> callBackMap = new HashMap<String, Object>();
                    callBackMap.put("code", "0");
                    callBackMap.put("msg", "取消充值！");
                    disPatchEventWithParams(SDK_PAY, callBackMap);
				}

				// An order in progress is only logged; no event is sent.
				@Override
				public void onPayUnderway(String orderID) {
					LogUtil.d("支付进行中，orderID:" + orderID);
				}
			});
		}
		return null;
	}

	@Override
	protected String sdkLogin(HashMap<String, Object> params) {
		LogUtil.d("enter sdkLogin....");
		ZenvoNoSDK.Login(mActivity);
        return null;
	}

	@Override
	protected String sdkLogout(HashMap<String, Object> params) {
		LogUtil.d("enter sdkLogout....");
		ZenvoNoSDK.Logout(mActivity);
		return null;
	}

	@Override
	protected String sdkSetRoleWithParams(HashMap<String, Object> params) {
		LogUtil.d("enter sdkSetRoleWithParams....");
		// Every value must be a String; roleLevel goes through Integer.valueOf, so "12" becomes 12
		// and a non-numeric level throws, which call catches.
		roleId = (String) params.get("roleId");
		roleName = (String) params.get("roleName");
	    roleLevel = (String) params.get("roleLevel");
		serverId = (String) params.get("zoneId");
		serverName = (String) params.get("zoneName");
		// Because the flag starts true, a role update before any login still goes to setRoleData;
		// roleUpgrade receives only the level and server name.
		if(isEnterGame) {
			ZenvoNoSDK.setRoleData(mActivity,roleId,roleName,Integer.valueOf(roleLevel),serverId,serverName);
		}
		else {
			ZenvoNoSDK.roleUpgrade(mActivity,Integer.valueOf(roleLevel),serverName);
		}
		return null;
	}

	/**
	 * Role creation only logs; the SDK is not called and no event is sent.
	 */
	@Override
	protected String sdkCreateRole(HashMap<String, Object> params) {
		LogUtil.d("enter sdkCreateRole....");
		return null;
	}

	@Override
	protected String sdkPayWithParams(HashMap<String, Object> params) {
		// customInfo serves as the order id and notifyUrl as the SDK's callback URL.
		String orderID =  (String) params.get("customInfo");
		String payAmount = (String) params.get("amount");
		String productName = (String) params.get("productName");
		String productDesc = (String) params.get("productDesc");
		String callbackUrl = (String) params.get("notifyUrl");
        // The amount is reformatted with one decimal: "6" gives "6.0" and "12.34" gives "12.3"; a
        // missing amount makes parseDouble throw, which call catches.
        DecimalFormat df = new DecimalFormat("0.0");
		double amount = Double.parseDouble(payAmount );
        OrderInfo lOrderInfo = new OrderInfo(orderID, df.format(amount),productName,productDesc);
        ZenvoNoSDK.pay(mActivity,lOrderInfo,callbackUrl);
		
		
		return null;
	}

	@Override
	protected String sdkExitGame(HashMap<String, Object> params) {
		LogUtil.d("enter sdkExitGame....");
		// Exiting uses the same SDK logout call as the logout action.
		ZenvoNoSDK.Logout(mActivity);
		return null;
	}

}
