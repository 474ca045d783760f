// Stand-in for the AIR runtime's FREExtension (the AIR host is not on these machines).
package com.adobe.fre;

/**
 * The entry class of a native extension, as the AIR host loads it.
 */
public interface FREExtension {

	void initialize();

	FREContext createContext(String contextType);

	void dispose();
}
