/*
 * Initializes the payment SDK with this Application at startup, after super.onCreate.
 */
package com.af.Extension;

import android.app.Application;

import com.zenvono.pay.ZenvoNoSDK;

public class AFSDKApplication  extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		ZenvoNoSDK.init(this);
	}
}
