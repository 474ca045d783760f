/*
 * Sends debug messages to Android's log under TAG, where the tests read them back.
 */
package com.adobe.air;

import android.util.Log;

/**
 * Debug log of the extension, under one tag.
 */
public class LogUtil {

	public static final String TAG = "AFExtension";

	public static void d(String msg) {
		Log.d(TAG, msg);
	}
}
