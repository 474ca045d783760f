// Replacement for the Small plug-in loader (the SDK maker's own build, not served). The payment
// bundle's classes are on the class path here, so loading a bundle means finding its entry class.
package net.wequick.small;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the payment bundle. preSetUp must have had the Application before setUp can load it.
 */
public class Small {

    /**
     * Told when setUp has loaded the bundles.
     */
    public interface b {
        void onComplete();
    }

    private static final String TAG = "Small";

    private static final String PAY_BUNDLE = "com.zenvono.pay";

    private static final String PAY_ENTRY = "com.zenvono.pay.ZenvoNoPaySDK";

    private static final Map<String, Bundle> sBundles = new HashMap<String, Bundle>();

    private static boolean sLoadFromAssets;

    private static Application sContext;

    public static void setLoadFromAssets(boolean flag) {
        sLoadFromAssets = flag;
    }

    public static void preSetUp(Application context) {
        sContext = context;
    }

    public static void setUp(Context context, b listener) {
        if (sContext == null) {
            Log.e(TAG, "setUp before preSetUp: no Application, no bundle loaded");
            return;
        }
        // sLoadFromAssets only changes this log text in the stub, while in the Small library the
        // flag makes set-up read the bundle files from the app's assets.
        Log.d(TAG, "setUp: loading " + PAY_BUNDLE + (sLoadFromAssets ? " from assets" : ""));
        Bundle bundle = Bundle.load(PAY_BUNDLE, PAY_ENTRY);
        if (bundle != null) {
            sBundles.put(PAY_BUNDLE, bundle);
        }
        listener.onComplete();
    }

    public static Bundle getBundle(String packageName) {
        return sBundles.get(packageName);
    }
}
