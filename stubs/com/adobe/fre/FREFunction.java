// Stand-in for the AIR runtime's FREFunction (the AIR host is not on these machines).
package com.adobe.fre;

/**
 * A function that ActionScript calls by name through the extension context.
 */
public interface FREFunction {

	FREObject call(FREContext context, FREObject[] args);
}
