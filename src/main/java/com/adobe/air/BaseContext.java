/*
 * Bridges the host activity's lifecycle to an extension context: the constructor registers the
 * context with the shared activity wrapper for activity results and state changes and keeps its
 * activity, and each callback is logged and forwarded to an abstract hook that a subclass
 * implements. dispose undoes both registrations and drops the references.
 */
package com.adobe.air;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.Map;

public abstract class BaseContext extends FREContext implements ExtensionLifeCycle {
	
    protected Activity mActivity;
    
	/**
	 * Set by the field initializer, which runs before the constructor body, so the registrations
	 * in the constructor already have a wrapper to use.
	 */
	protected AndroidActivityWrapper mActivityWrapper = AndroidActivityWrapper.GetAndroidActivityWrapper();
	
	public BaseContext() {
		mActivityWrapper.addActivityResultListener(this);
		mActivityWrapper.addActivityStateChangeListner(this);
		mActivity = mActivityWrapper.getActivity();
	}
	
	@Override
	public void dispose() {
    	// The null check makes a second dispose do nothing, since the first one clears
    	// mActivityWrapper.
    	if (mActivityWrapper != null) {
    		mActivityWrapper.removeActivityResultListener(this);
    		mActivityWrapper.removeActivityStateChangeListner(this);
    		mActivity = null;
    		mActivityWrapper = null;
		}
	}
	
	/**
	 * 以下函数需要在继承类中实现
	 */
	public abstract void extensionActivityResult(int requestCode, int resultCode, Intent data);

	public abstract void extensionOnDestroy();

	public abstract void extensionOnPause();

	public abstract void extensionOnRestart();

	public abstract void extensionOnResume();

	public abstract void extensionOnStart();

	public abstract void extensionOnStop();
	
	@Override
	public abstract Map<String, FREFunction> getFunctions();

	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		LogUtil.d("onActivityResult");
		extensionActivityResult( requestCode, resultCode,  data);
	}

	@Override
	public void onActivityStateChanged(AndroidActivityWrapper.ActivityState newState) {
	    // Only these six states reach a hook; any other state value passes through the switch with
	    // no call.
	    switch (newState){  
	    case STARTED:
	    	LogUtil.d("onActivityStateChanged OnStart");
	    	extensionOnStart();
	      break;  
	    case RESTARTED:
	    	LogUtil.d("onActivityStateChanged OnRestart");
	    	extensionOnRestart();
	      break;  
	    case RESUMED:
	    	LogUtil.d("onActivityStateChanged OnResume");
	    	extensionOnResume();
	      break;  
	    case PAUSED:
	    	LogUtil.d("onActivityStateChanged OnPause");
	    	extensionOnPause();
	      break;  
	    case STOPPED:
	    	LogUtil.d("onActivityStateChanged OnStop");
	    	extensionOnStop();
	      break;  
	    case DESTROYED:
	    	LogUtil.d("onActivityStateChanged OnDestroy");
	    	extensionOnDestroy();
	      break;  
	    }
	}
	
	/**
	 * Configuration changes are received but not forwarded to subclasses.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		
	}

}
