// Stand-in for the AIR runtime's AndroidActivityWrapper (the AIR host is not on these machines).
package com.adobe.air;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the host's activity and hands its results and state changes to the registered listeners.
 * The host calls setActivity, onActivityResult and onActivityStateChanged.
 */
public class AndroidActivityWrapper {

	public enum ActivityState {
		STARTED, RESTARTED, RESUMED, PAUSED, STOPPED, DESTROYED
	}

	public interface ActivityResultCallback {
		void onActivityResult(int requestCode, int resultCode, Intent data);
	}

	public interface StateChangeCallback {
		void onActivityStateChanged(ActivityState newState);

		void onConfigurationChanged(Configuration newConfig);
	}

	private static final AndroidActivityWrapper sWrapper = new AndroidActivityWrapper();

	private final List<ActivityResultCallback> resultListeners = new ArrayList<ActivityResultCallback>();

	private final List<StateChangeCallback> stateListeners = new ArrayList<StateChangeCallback>();

	private Activity activity;

	public static AndroidActivityWrapper GetAndroidActivityWrapper() {
		return sWrapper;
	}

	public Activity getActivity() {
		return activity;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public void addActivityResultListener(ActivityResultCallback listener) {
		resultListeners.add(listener);
	}

	public void removeActivityResultListener(ActivityResultCallback listener) {
		resultListeners.remove(listener);
	}

	public void addActivityStateChangeListner(StateChangeCallback listener) {
		stateListeners.add(listener);
	}

	public void removeActivityStateChangeListner(StateChangeCallback listener) {
		stateListeners.remove(listener);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		for (ActivityResultCallback listener : new ArrayList<ActivityResultCallback>(resultListeners)) {
			listener.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Only results and state changes are passed on here, and onConfigurationChanged is never
	 * called; the AIR runtime's wrapper also passes configuration changes to these listeners.
	 */
	public void onActivityStateChanged(ActivityState newState) {
		for (StateChangeCallback listener : new ArrayList<StateChangeCallback>(stateListeners)) {
			listener.onActivityStateChanged(newState);
		}
	}
}
