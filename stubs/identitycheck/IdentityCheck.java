// Stand-in for the identity verification SDK (the document check of com.ixrevan.sns), which the
// registry doesn't serve and whose entry point the app's tree doesn't hold.
package identitycheck;

import android.app.Activity;

/**
 * Starts a rider's identity check from an activity. The stand-in has no document capture and
 * decides no check: it never approves or rejects. A check that it starts stands at once where the
 * SDK's check stands before the rider has done anything more, pending review, and the listener
 * hears that state on the activity's main thread; the check's outcome is not known to the app.
 */
public final class IdentityCheck {
    private IdentityCheck() {
    }

    /** What the app hears of a started check: only that it is pending review. */
    public interface Listener {
        void onPending();
    }

    public static void start(Activity activity, Listener listener) {
        activity.runOnUiThread(listener::onPending);
    }
}
