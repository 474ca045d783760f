/*
 * Base extension whose initialize and dispose only log, leaving creation of the context to each
 * subclass.
 */
package com.adobe.air;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public abstract class BaseExtension implements FREExtension {

	@Override
	public void initialize() {
		LogUtil.d("initialize");
	}
	
	@Override
	public void dispose() {
		LogUtil.d("dispose");
		
	}

	@Override
	public abstract FREContext createContext(String contextType);

}
