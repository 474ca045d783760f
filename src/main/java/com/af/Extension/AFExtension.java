/*
 * Hands the runtime the one shared AFSDKContext whatever context type is requested.
 */
package com.af.Extension;

import com.adobe.air.BaseExtension;
import com.adobe.air.LogUtil;
import com.adobe.fre.FREContext;

public class AFExtension extends BaseExtension {

	@Override
	public FREContext createContext(String contextType) {
		LogUtil.d("createContext");
		return AFSDKContext.getInstance();
	}

}
