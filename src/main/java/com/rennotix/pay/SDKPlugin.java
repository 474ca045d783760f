package com.rennotix.pay;

import android.app.Activity;
import android.app.Application;

import com.zenvono.pay.ZenvoNoSDK;
import com.zenvono.pay.inter.ZenvoNoSDKListener;
import com.rennotix.pay.entity.OrderInfo;
import com.rennotix.pay.inter.SDKPluginListener;

import java.util.Map;

/**
 * Every method forwards unchanged to ZenvoNoSDK. Only the listener and OrderInfo types belong to
 * com.rennotix.pay.
 */
public class SDKPlugin {

	public static void init(Application application) {
        ZenvoNoSDK.init(application);
    }
	
	/**
	 * 
	 * @param act
	 * @param isRestartApp
	 * @param listener
	 */
	public static void sdkInit(final Activity act,boolean isRestartApp, final SDKPluginListener listener) {
		// Adapts ZenvoNoSDKListener callbacks to SDKPluginListener. listener is dereferenced inside
		// each callback, so a null listener fails only when a callback actually fires.
		ZenvoNoSDK.sdkInit(act, isRestartApp, new ZenvoNoSDKListener() {

			public void onInitSuccess() {
				listener.onInitSuccess();
			}

			public void onInitFailure(String errMsg) {
				listener.onInitFailure(errMsg);
			}

			public void onLoginSuccess(String uid,String token) {
				listener.onLoginSuccess(uid,token);
			}

			public void onLoginFailure(String errMsg) {
				listener.onLoginFailure(errMsg);
			}

			public void onLoginCancel() {
				listener.onLoginCancel();
			}

			public void onChangeUser() {
				listener.onChangeUser();
			}

			public void onLogout() {
				listener.onLogout();
			}

			public void onPaySuccess(String cpOrderId) {
				listener.onPaySuccess(cpOrderId);
			}

			public void onPayFailure(String cpOrderId) {
				listener.onPayFailure(cpOrderId);
			}

			public void onPayCancel() {
				listener.onPayCancel();
			}

            // Real-name, anti-addiction and pay-underway callbacks end here and never reach the
            // SDKPluginListener.
            public void onRealNameRegister(String info) {
            }

            public void onPreventWallowQuery(String info) {
            }

            public void onPayUnderway(String cpOrderId) {

            }

        });
	}

	/**
	 * @param act
	 * @param listener
	 */
	public static void sdkInit(final Activity act, final SDKPluginListener listener) {
		// Same as the three-argument form with isRestartApp set to false.
		sdkInit(act,false, listener);
	}
	
	/**
	 * 登录
	 * 
	 * @param act
	 */
	public static void Login(Activity act) {
		ZenvoNoSDK.Login(act);
	}
	/**
	 * 退出账号
	 * 
	 * @param act
	 */
	public static void Logout(Activity act) {
		ZenvoNoSDK.Logout(act);
	}

	/**
	 *支付二期
	 * @param act
	 * @param orderInfo
	 * @param payExt
	 */
	public static void pay(Activity act, OrderInfo orderInfo,String payExt) {

		// com.rennotix.pay.entity.OrderInfo extends the zenvono OrderInfo, so it is passed through
		// without conversion.
		ZenvoNoSDK.pay(act, orderInfo,payExt);
	}
	/**
	 *支付二期
	 * @param act
	 * @param orderInfo
	 * @param payExt
	 * @param roleID
	 * @param roleName
	 * @param roleType
	 * @param balance
	 * @param roleLevel
	 */
	public static void pay(Activity act, OrderInfo orderInfo,String payExt,String roleID, String roleName, String roleType, String balance, int roleLevel) {
		ZenvoNoSDK.pay(act, orderInfo,payExt,roleID, roleName, roleType, balance, roleLevel);
	}

	/**
	 * 角色数据注册
	 * 
	 * @param act
	 * @param roleID
	 * @param roleName
	 * @param roleLevel
	 * @param zoneID
	 * @param zoneName
	 */
    public static void setRoleData(Activity act,String roleID,String roleName,int roleLevel,String zoneID,String zoneName) {
        ZenvoNoSDK.setRoleData(act, roleID, roleName, roleLevel, zoneID, zoneName);
    }
    
    /**
     * 角色升级
     * 
     * @param act
     * @param roleLevel
     * @param zoneName
     */
    public static void roleUpgrade(Activity act,int roleLevel,String zoneName) {
        ZenvoNoSDK.roleUpgrade(act, roleLevel, zoneName);
    }
    
    /**
     * 实名注册查询
     * 
     * @param act
     */
    public static void realNameRegister(Activity act) {
    	ZenvoNoSDK.realNameRegister(act);
    }
    
    /**
     * 防沉迷信息查询
     * 
     * @param act
     */
    public static void preventWallowQuery(Activity act) {
    	ZenvoNoSDK.preventWallowQuery(act);
    }
    
    /**
     * 获取安锋用户ID
     * 
     * @return
     */
    public static String getOpenId(){
        return ZenvoNoSDK.getOpenId();
    }
    
    /**
     *  当你要把用户上次选择的支付类型清空时（例如换账号的时候），可调用此函数来重置
     */
    public static void resetPayStatus(Activity act) {
    	ZenvoNoSDK.resetPayStatus(act);
    }
    
    /**
     * 
     * @param act
     * @param eventID
     * @param map
     */
    public static void onEvent(Activity act,String eventID, Map<String,String> map){
    	ZenvoNoSDK.onEvent(act, eventID, map);
    }
    
    /**
     * 账号管理
     * 
     * @param context
     */
    public static void changeAccount(final Activity context)
    {
    	ZenvoNoSDK.changeAccount(context);
    }
    
    /**
     * 用户中心页
     * @param act activity
     */
    public static void viewUserInfo(final Activity act){
        ZenvoNoSDK.viewUserInfo(act);
    }

    public static void hideChangeAccount(boolean isHide)
    {
    	ZenvoNoSDK.hideChangeAccount(isHide);
    }
    
    /**
     * 是否成功登录的接口
     * @return
     */
    public static boolean isLogin(){
        return ZenvoNoSDK.isLogin();
    }

    /**获取SDK版本
     * @return 返回SDK版本
     */
    public static String getSDKVersion(){
        return ZenvoNoSDK.getSDKVersion();
    }

    /**
     * @return 渠道号
     */
    public static String getChannelID(){
        return ZenvoNoSDK.getChannelID();
    }

    public static void openSDKActivity(Activity activity,int function){
        ZenvoNoSDK.openSDKActivity(activity,  function);
    }

	/**
	 * 获取调试模式
	 * @return
	 */
	public static boolean isDebugMode(){
       return ZenvoNoSDK.isDebugMode();
    }

    /**
     * 设置调试模式
     * @param isDebug *true:打印输出，    false:关闭输出(默认)
     */
    public static void setDebugMode(boolean isDebug) {
        ZenvoNoSDK.setDebugMode(isDebug);
    }

}
