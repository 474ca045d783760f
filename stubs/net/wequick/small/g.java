// Replacement for the Small plug-in loader's pre-set-up step (the SDK maker's own build, not
// served). Nothing has to be prepared before set-up here, so the step reports done at once.
package net.wequick.small;

import android.app.Activity;

/**
 * The step run with the activity before Small.setUp.
 */
public class g {

    /**
     * Told when the step is done.
     */
    public interface c {
        void onFinish();
    }

    public g(Activity activity) {
    }

    public void a(c callback) {
        callback.onFinish();
    }
}
