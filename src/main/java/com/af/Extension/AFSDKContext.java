/*
 * Singleton context that exposes one native function, "ANEUtils", backed by the AFFunction
 * singleton; its lifecycle hooks only log and activity results are ignored.
 */
package com.af.Extension;

import android.content.Intent;

import com.adobe.air.BaseContext;
import com.adobe.air.LogUtil;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

public class AFSDKContext extends BaseContext {
	private AFSDKContext() {
	}

	private static class SingletonHolder {
		/**
		 * Built on first getInstance, so the BaseContext constructor registers with the activity
		 * wrapper once per process.
		 */
		private static final AFSDKContext instance = new AFSDKContext();
	}

	public static AFSDKContext getInstance() {
		return SingletonHolder.instance;
	}

	@Override
	public Map<String, FREFunction> getFunctions() {
		// A new map is built per call, but it always maps to the same AFFunction instance, so
		// calls share its state.
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		functionMap.put("ANEUtils", AFFunction.getInstance());
		return functionMap;
	}

	@Override
	public void extensionActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void extensionOnStart() {
		LogUtil.d("onStart");
	}

	@Override
	public void extensionOnRestart() {
		LogUtil.d("onRestart");
	}

	@Override
	public void extensionOnResume() {
		LogUtil.d("onResume");
	}

	@Override
	public void extensionOnPause() {
		LogUtil.d("onPause");
	}

	@Override
	public void extensionOnStop() {
		LogUtil.d("onStop");
	}

	@Override
	public void extensionOnDestroy() {
		LogUtil.d("onDestory");
	}
}
