/*
 * Keeps one session UUID in the static pd.d_2.g and stores a marker for it under a fixed key in
 * the given handle, so a later call with the same handle restores that UUID instead of making a
 * new one.
 */
package app.ui.components;

import java.util.UUID;

public abstract class AnalyticsSessionHelper {
    
    /**
     * Set to true once a UUID has been installed; nothing here sets it back to false.
     */
    public static boolean sessionStarted;

    public static void startAnalyticsSession(kf.d_2 paymentSelectionHandler, androidx.lifecycle.n0_2 savedStateHandle) {
        String str = "STRIPE_ANALYTICS_LOCAL_SESSION";
        Wc.c_2 sessionId = (Wc.c_2) savedStateHandle.b(str);
        if (sessionId != null) {
            if (sessionId instanceof Wc.b) {
                UUID uuid = pd.d_2.g;
                pd.d_2.g = UUID.fromString(((Wc.b) sessionId).a);
                sessionStarted = true;
            } else if (!(sessionId instanceof Wc.a_2)) {
                // A stored value that is neither Wc.b nor Wc.a_2 is rejected.
                throw new Bh.v_2(0);
            }
        } else {
            if (sessionStarted) {
                sessionId = Wc.a_2.a;
            } else {
                sessionStarted = true;
                UUID uuidRandomUUID = UUID.randomUUID();
                UUID uuid2 = pd.d_2.g;
                pd.d_2.g = uuidRandomUUID;
                sessionId = new Wc.b(uuidRandomUUID.toString());
            }
            savedStateHandle.d(sessionId, str);
        }
        paymentSelectionHandler.addCloseable(new Wc.d_2(savedStateHandle));
    }
}
