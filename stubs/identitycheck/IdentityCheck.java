// Stand-in for the identity verification SDK (the document check of com.ixrevan.sns), which the
// registry doesn't serve and whose entry point the app's tree doesn't hold.
package identitycheck;

import android.app.Activity;

/**
 * Starts a rider's identity check from an activity. The stand-in has no document capture: a check
 * that it starts is handed in at once, and the listener hears, on the activity's main thread, that
 * it was submitted for review.
 */
public final class IdentityCheck {
    private IdentityCheck() {
    }

    /** What the app hears once a check has been handed in. */
    public interface Listener {
        void onSubmitted();
    }

    public static void start(Activity activity, Listener listener) {
        activity.runOnUiThread(listener::onSubmitted);
    }
}
