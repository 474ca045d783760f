package com.adobe.air;

/**
 * The activity-result and state-change callbacks of the AIR activity wrapper, as one type that an
 * extension context registers for both (onActivityResult, onActivityStateChanged,
 * onConfigurationChanged).
 */
public interface ExtensionLifeCycle extends AndroidActivityWrapper.ActivityResultCallback,
		AndroidActivityWrapper.StateChangeCallback {
}
