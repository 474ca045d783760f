/*
 * Static facade that forwards SDK calls by reflection to a proxy object that exists only after
 * Small plugin setup finishes. init(Application) prepares Small, then sdkInit chains the g
 * callback and Small.setUp; their completion creates the proxy, forwards init with the listener
 * and pushes the debug flag. Until then sProxyInstance is null, so each call routed through
 * callProxyMethod invokes nothing and returns null. The getters turn that null into "" or false,
 * and isDebugMode falls back to the local field. The shared static state is sProxyInstance,
 * isDebugMode and isRestartApp.
 */
package com.zenvono.pay;

import android.app.Activity;
import android.app.Application;

import com.zenvono.pay.entity.OrderInfo;
import com.zenvono.pay.inter.ZenvoNoSDKListener;
import com.zenvono.pay.utils.SmallLog;

import java.util.Map;

import net.wequick.small.Bundle;
import net.wequick.small.Small;
import net.wequick.small.g;

public class ZenvoNoSDK {

    /**
     * Log tag; getSDKVersion is its only user in this class.
     */
    static String TAG = ZenvoNoSDK.class.getSimpleName();

    /**
     * Null until the Small.setUp completion callback runs setUpProxyInstance, and never reset to
     * null afterwards.
     */
    private static Object sProxyInstance;

    /**
     * Takes the flag passed to sdkInit. It is written before the setup callbacks start, and this
     * class never reads it.
     */
    public static boolean isRestartApp = false;
    /**
     *调试模式
     */
    private static boolean isDebugMode = false;

    /**
     * Called only from the Small.setUp completion callback. It gets the instance through the
     * static no-argument getInstance of com.zenvono.pay.ZenvoNoPaySDK, looked up by class name.
     */
    private static void setUpProxyInstance() {
        if(null==sProxyInstance){
            synchronized(ZenvoNoSDK.class){
                // The class is named only as a string, so this class has no compile-time
                // dependency on it.
                final Class<?> clz = Reflect.classFrom("com.zenvono.pay.ZenvoNoPaySDK");
                // Empty type and argument arrays select the no-argument static getInstance, and
                // its return value becomes the target of every forwarded call.
                sProxyInstance = Reflect.invokeStaticMethod(clz, "getInstance", new Class[]{}, new Object[]{});
            }
        }
    }

    /**
     * Turns on Small's asset loading before calling its pre-setup with the Application.
     */
    public static void init(Application application){
        Small.setLoadFromAssets(true);
        Small.preSetUp(application);
    }

    /**
     * @param act                    上下文
     * @param isRestartApp
     * @param listener               初始化回调
     */
    public static void sdkInit(final Activity act,boolean isRestartApp, final ZenvoNoSDKListener listener) {
        // Stored before the callback chain starts, so it holds the new value even if setup never
        // completes.
        ZenvoNoSDK.isRestartApp = isRestartApp;
        // sdkInit forwards nothing itself; the proxy work runs only inside the onFinish callback
        // given to new g(act).a.
        new g(act).a(new g.c() {

			@Override
			public void onFinish() {
				// The onComplete callback passed to Small.setUp is the only place where the proxy
				// is created.
				Small.setUp(act, new Small.b() {
					@Override
					public void onComplete() {
						 // init sProxyInstance only when small setUp finish
				        setUpProxyInstance();
				        // Order matters: the proxy must exist first, because callProxyMethod drops
				        // the init call while sProxyInstance is null.
				        _sdkInit(act, listener);
				        // Replays a debug flag set through setDebugMode before setup finished,
				        // since callProxySetDebugMode skipped it while there was no proxy.
				        callProxySetDebugMode();
					}
				});
			}

		});

    }

    /**
     * @param act                    上下文
     * @param listener               初始化回调
     */
    public static void sdkInit(final Activity act, final ZenvoNoSDKListener listener) {
        // Delegates with isRestartApp set to false.
        sdkInit(act,false, listener);
    }

    /**
     * Forwards to the proxy method init(Activity, ZenvoNoSDKListener). The listener is handed over
     * as is; this class never calls it itself.
     */
    private static void _sdkInit(final Activity act, final ZenvoNoSDKListener listener) {
        // Parameter types are given explicitly rather than read from the arguments, so a null act
        // or listener still has a declared type.
        final Class<?>[] sdkInitParameterTypes = new Class<?>[] { Activity.class, ZenvoNoSDKListener.class };
        final Object[] sdkInitParameterArgs = new Object[] { act, listener };
        callProxyMethod("init", sdkInitParameterTypes, sdkInitParameterArgs);
    }

    /**
     * 登录
     *
     * @param act
     */
    public static void Login(Activity act) {
        final Class<?>[] LoginParameterTypes = new Class<?>[]{Activity.class};
        final Object[] LoginParameterArgs = new Object[]{act};
        // The proxy method name differs from this method's own name.
        callProxyMethod("anfanLogin", LoginParameterTypes, LoginParameterArgs);
    }

    /**
     * 退出账号
     *
     * @param act
     */
    public static void Logout(Activity act) {
        final Class<?>[] LogoutParameterTypes = new Class<?>[]{Activity.class};
        final Object[] LogoutParameterArgs = new Object[]{act};
        callProxyMethod("anfanLogout", LogoutParameterTypes, LogoutParameterArgs);
    }

    /**
     * 支付二期
     *
     * @param act             上下文
     * @param orderInfo       支付参数的对象
     * @param payExt   	  	  扩展字段
     */
    public static void pay(Activity act, OrderInfo orderInfo, String payExt) {
        // The declared type is the zenvono OrderInfo, even when an instance of a subclass is
        // passed.
        final Class<?>[] anFanPayParameterTypes = new Class<?>[]{Activity.class, OrderInfo.class,String.class};
        final Object[] anFanPayParameterArgs = new Object[]{act, orderInfo,payExt};
        callProxyMethod("anFanPay", anFanPayParameterTypes, anFanPayParameterArgs);
    }

    /**支付二期
     *
     * @param act             上下文
     * @param orderInfo       支付参数的对象
     * @param payExt   		  扩展字段
     * @param roleID		  游戏中角色ID  未上报角色数据注册则需要传CP真实角色ID
     * @param roleName		  游戏中角色名  未上报角色数据注册则需要传CP真实角色名
     * @param roleType   	     游戏中角色类型  未上报角色数据注册则需要传CP真实角色类型
     * @param balance      游戏币或道具余额  未上报角色数据注册则需要传CP真实角色游戏币或道具余额
     * @param roleLevel      游戏中角色级别  未上报角色数据注册则需要传CP真实角色级别
     */
    public static void pay(Activity act, OrderInfo orderInfo, String payExt ,String roleID,String roleName,String roleType,String balance,int roleLevel) {
        // Uses the same proxy name anFanPay as the three-argument overload, but with eight
        // declared types. roleLevel is declared as int.class and boxed to Integer in the argument
        // array.
        final Class<?>[] anFanPayParameterTypes = new Class<?>[]{Activity.class, OrderInfo.class,String.class,String.class,String.class,String.class,String.class,int.class};
        final Object[] anFanPayParameterArgs = new Object[]{act, orderInfo,payExt,roleID,roleName,roleType,balance,roleLevel};
        callProxyMethod("anFanPay", anFanPayParameterTypes, anFanPayParameterArgs);
    }

    /**
     * 角色数据注册
     *
     * @param act
     * @param roleID		游戏中角色ID
     * @param roleName		游戏中角色名
     * @param roleLevel		游戏中角色等级
     * @param zoneID	    游戏中	游戏区ID
     * @param zoneName	        游戏中	游戏区游戏区名
     */

    public static void setRoleData(Activity act,String roleID,String roleName,int roleLevel,String zoneID,String zoneName) {
        final Class<?>[] setRoleDataTypes = new Class<?>[]{Activity.class,String.class,String.class,int.class,
                String.class,String.class};
        // roleLevel is autoboxed to Integer here, while int.class keeps the primitive signature.
        final Object[] setRoleDataArgs = new Object[]{act, roleID,roleName,roleLevel,zoneID,zoneName};
        callProxyMethod("setRoleData", setRoleDataTypes, setRoleDataArgs);
    }

    /**
     * 角色升级
     *
     * @param act
     * @param roleLevel		游戏中角色等级
     * @param zoneName	        游戏中	游戏区游戏区名
     */
    public static void roleUpgrade(Activity act,int roleLevel,String zoneName) {
        final Class<?>[] roleUpgradeTypes = new Class<?>[]{Activity.class,int.class,String.class};
        final Object[] roleUpgradeArgs = new Object[]{act,roleLevel ,zoneName};
        callProxyMethod("roleUpgrade", roleUpgradeTypes, roleUpgradeArgs);
    }

    /**
     * 实名注册查询
     *
     * @param act
     *
     */
    public static void realNameRegister(Activity act) {
        final Class<?>[] realNameRegisterTypes = new Class<?>[]{Activity.class};
        final Object[] realNameRegisterArgs = new Object[]{act};
        callProxyMethod("realNameRegister", realNameRegisterTypes, realNameRegisterArgs);
    }

    /**
     * 防沉迷信息查询
     *
     * @param act
     *
     */
    public static void preventWallowQuery(Activity act) {
        final Class<?>[] preventTypes = new Class<?>[]{Activity.class};
        final Object[] preventArgs = new Object[]{act};
        callProxyMethod("preventWallowQuery", preventTypes, preventArgs);
    }

    /**
     * 获取安锋用户ID
     *
     * @return
     */
    public static String getOpenId(){
        // A null from callProxyMethod, whether there is no proxy yet or the proxy returned null,
        // becomes "".
        String openId = (String)callProxyMethod("getOpenId");
        return openId == null ? "" : openId;
    }

    /**
     *  当你要把用户上次选择的支付类型清空时（例如换账号的时候），可调用此函数来重置
     */
    public static void resetPayStatus(Activity act) {
        final Class<?>[] resetPayStatusTypes = new Class<?>[]{Activity.class};
        final Object[] resetPayStatusArgs = new Object[]{act};
        callProxyMethod("resetPayStatus", resetPayStatusTypes, resetPayStatusArgs);
    }

    /**
     *
     * @param act
     * @param eventID
     * @param map
     */
    public static void onEvent(Activity act,String eventID, Map<String,String> map){

    	// The raw Map.class is the declared type, and the map itself is passed as is.
    	final Class<?>[] onEventParameterTypes = new Class<?>[]{Activity.class,String.class, Map.class};
    	final Object[] onEventParameterArgs = new Object[]{act,eventID, map};
    	
        callProxyMethod("onEvent", onEventParameterTypes, onEventParameterArgs);
    }
    
    /**
     * 特殊行为接口1
     * @param act
     * @param map
     */
    public static void firstSpecialAction(Activity act, Map<String,String> map){
    	// firstSpecialAction, secondSpecialAction and thirdSpecialAction share this shape: an
    	// Activity plus a raw Map, forwarded under the same method name.
    	final Class<?>[] specialActionParameterTypes1 = new Class<?>[]{Activity.class, Map.class};
		final Object[] activityParameterArgs = new Object[]{act, map};
        callProxyMethod("firstSpecialAction", specialActionParameterTypes1, activityParameterArgs);
    }
    
    /**
     * 特殊行为接口2
     * @param act
     * @param map
     */
    public static void secondSpecialAction(Activity act, Map<String,String> map){
    	final Class<?>[] specialActionParameterTypes2 = new Class<?>[]{Activity.class, Map.class};
		final Object[] activityParameterArgs = new Object[]{act, map};
        callProxyMethod("secondSpecialAction", specialActionParameterTypes2, activityParameterArgs);
    }
    
    /**
     * 特殊行为接口3
     * @param act
     * @param map
     */
    public static void thirdSpecialAction(Activity act, Map<String,String> map){
    	final Class<?>[] specialActionParameterTypes3 = new Class<?>[]{Activity.class, Map.class};
		final Object[] activityParameterArgs = new Object[]{act, map};
        callProxyMethod("thirdSpecialAction", specialActionParameterTypes3, activityParameterArgs);
    }

    /**
     * 账号管理
     *
     * @param context
     */
    public static void changeAccount(final Activity context)
    {
        final Class<?>[] changeAccountParameterTypes = new Class<?>[]{Activity.class};
        final Object[] changeAccountParameterArgs = new Object[]{context};
        callProxyMethod("changeAccount", changeAccountParameterTypes, changeAccountParameterArgs);
    }

    /**
     * 用户中心页
     * @param act activity
     */
    public static void viewUserInfo(final Activity act){
        final Class<?>[] viewUserInfoParameterTypes = new Class<?>[]{Activity.class};
        final Object[] viewUserInfoParameterArgs = new Object[]{act};
        callProxyMethod("anfanViewUserInfo", viewUserInfoParameterTypes, viewUserInfoParameterArgs);
    }

    /**
     * isHide is boxed to Boolean, while boolean.class keeps the primitive signature.
     */
    public static void hideChangeAccount(boolean isHide)
    {
        final Class<?>[] hideChangeAccountParameterTypes = new Class<?>[]{boolean.class};
        final Object[] hideChangeAccountParameterArgs = new Object[]{isHide};
        callProxyMethod("hideChangeAccount", hideChangeAccountParameterTypes, hideChangeAccountParameterArgs);
    }

    /**
     * 是否成功登录的接口
     * @return
     */
    public static boolean isLogin(){
        // Before setup completes callProxyMethod yields null, so this returns false.
        Boolean login = (Boolean) callProxyMethod("isLogin");
        return login == null ? false : login;
    }

    /**获取SDK版本
     * @return 返回SDK版本
     */
    public static String getSDKVersion(){
        SmallLog.e(TAG, "getSDKVersion");
        // The version is read from the Small bundle registered as "com.zenvono.pay", not through
        // the proxy. It is "" when no bundle of that name is found.
        Bundle b = Small.getBundle("com.zenvono.pay");
        // Comes from the Small bundle registered as "com.zenvono.pay", not from the proxy, so a
        // value can be returned before sdkInit completes.
        return b == null ? "" :b.getVersionName();

    }

    /**
     * @return 渠道号
     */
    public static String getChannelID(){
        // Same null-to-"" mapping as getOpenId.
        String channelID = (String)callProxyMethod("getChannelID");
        return channelID == null ? "" : channelID;
    }

    /**
     * 打开渠道SDK页面
     */
    public static void openSDKActivity(Activity activity,int function){

        final Class<?>[] SDKActivityTypes = new Class<?>[]{Activity.class,int.class};
        final Object[] SDKActivityArgs = new Object[]{activity,function};
        callProxyMethod("openSDKActivity",SDKActivityTypes,SDKActivityArgs);
    }

    /**
     * Zero-argument shortcut: empty type and argument arrays target the proxy's no-parameter
     * method.
     */
    private static Object callProxyMethod(String methodName){
        return callProxyMethod(methodName, new Class<?>[0], new Object[0]);
    }

    private static Object callProxyMethod(String methodName, Class<?>[] argsType, Object[] args) {
        // This is the only proxy check for forwarded calls: with no proxy it invokes nothing and
        // returns null, which callers either ignore or turn into "" or false.
        return (sProxyInstance == null) ? null : Reflect.invokeMethod(sProxyInstance, methodName, argsType, args);
    }
    /**
     * 获取调试模式
     * @return
     */
    public static boolean isDebugMode(){
        // The proxy's answer wins when one is available and is cached in the field; otherwise the
        // last local value is returned. Example: setDebugMode(true) before setup, then
        // isDebugMode() returns true from the field.
        final Object value = callProxyIsDebugMode();
        if (value != null) {
            isDebugMode = (Boolean)value;
        }
        return isDebugMode;
    }

    /**
     * 设置调试模式
     * @param isDebug *true:打印输出，    false:关闭输出(默认)
     */
    public static void setDebugMode(boolean isDebug) {
        // Stored locally first so the value survives until the proxy exists; the call below is
        // skipped until then and repeated by the setup callback.
        isDebugMode = isDebug;
        callProxySetDebugMode();
    }
    private static void callProxySetDebugMode(){
        // Does nothing while there is no proxy; sdkInit's completion callback calls this again
        // once the proxy exists.
        if(sProxyInstance!=null){
            Class<?>[] argsTypes = new Class<?>[] { boolean.class };
            Object[] isDebugArgs = new Object[] { isDebugMode };
            Reflect.invokeMethod(sProxyInstance, "setDebugMode", argsTypes, isDebugArgs);
        }
    }
    /**
     * Returns null both when there is no proxy and when the proxy returns null; in both cases
     * isDebugMode keeps its field value.
     */
    private static Object callProxyIsDebugMode(){
        return callProxyMethod("isDebugMode");
    }

}
