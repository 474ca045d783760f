// Stand-in for the AIR runtime's FREContext (the AIR host is not on these machines).
package com.adobe.fre;

import android.app.Activity;

import com.adobe.air.AndroidActivityWrapper;

import java.util.Map;

/**
 * An extension context. Its activity is the one the host handed to the activity wrapper; its
 * status events go to the listener the host sets.
 */
public abstract class FREContext {

	/**
	 * Where the host receives status events (ActionScript's StatusEvent code and level).
	 */
	public interface StatusEventListener {
		void onStatusEvent(String code, String level);
	}

	private StatusEventListener statusEventListener;

	public void setStatusEventListener(StatusEventListener listener) {
		statusEventListener = listener;
	}

	public Activity getActivity() {
		return AndroidActivityWrapper.GetAndroidActivityWrapper().getActivity();
	}

	/**
	 * Calls the listener at once on this thread; the AIR runtime delivers the event to
	 * ActionScript later.
	 */
	public void dispatchStatusEventAsync(String code, String level) {
		if (statusEventListener != null) {
			statusEventListener.onStatusEvent(code, level);
		}
	}

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();
}
