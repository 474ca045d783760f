// Stand-in for the AIR runtime's FREObject (the AIR host is not on these machines): holds a string.
package com.adobe.fre;

/**
 * An ActionScript value handed across the extension boundary; this stand-in carries strings only.
 */
public class FREObject {

	private final String value;

	private FREObject(String value) {
		this.value = value;
	}

	/**
	 * Never throws, unlike the runtime's newObject.
	 */
	public static FREObject newObject(String value) {
		return new FREObject(value);
	}

	public String getAsString() {
		return value;
	}
}
