// Replacement for the Small plug-in loader's Bundle (the SDK maker's own build, not served).
package net.wequick.small;

import android.util.Log;

/**
 * A loaded bundle. Its version is the VERSION_NAME its entry class declares.
 */
public class Bundle {

    private final String versionName;

    private Bundle(String versionName) {
        this.versionName = versionName;
    }

    static Bundle load(String packageName, String entryClass) {
        try {
            return new Bundle((String) Class.forName(entryClass).getField("VERSION_NAME").get(null));
        } catch (ReflectiveOperationException e) {
            Log.e("Small", "bundle " + packageName + " not loaded: " + e);
            return null;
        }
    }

    public String getVersionName() {
        return versionName;
    }
}
