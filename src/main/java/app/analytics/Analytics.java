/*
 * Hands out one FirebaseAnalytics instance shared across the process and logs named events through
 * it. initialize() must run before logEvent(), which otherwise dereferences a null field.
 */
package app.analytics;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.google.firebase.FirebaseApp;

import com.google.firebase.analytics.FirebaseAnalytics;


public final class Analytics {
    // The one FirebaseAnalytics instance of the process, and the lock that guards its creation.
    private static volatile FirebaseAnalytics sharedInstance;
    private static final Object sharedLock = new Object();

    public FirebaseAnalytics firebaseAnalytics;

    public final void initialize(LifecycleCoroutineScope lifecycle, Context context) {
        // Double-checked locking: a lock-free read of the volatile field first, then a second read
        // under the lock, so creation happens at most once even with concurrent callers.
        FirebaseAnalytics otherAnalytics = sharedInstance;
        if (otherAnalytics == null) {
            synchronized (sharedLock) {
                FirebaseAnalytics otherAnalytics2 = sharedInstance;
                if (otherAnalytics2 == null) {
                    FirebaseApp firebaseApp = FirebaseApp.getInstance();
                    firebaseApp.getApplicationContext();
                    FirebaseAnalytics firebaseAnalytics2 = FirebaseAnalytics.getInstance(firebaseApp.getApplicationContext());
                    sharedInstance = firebaseAnalytics2;
                    otherAnalytics = firebaseAnalytics2;
                } else {
                    otherAnalytics = otherAnalytics2;
                }
            }
        }
        // Every Analytics object gets the same shared instance.
        this.firebaseAnalytics = otherAnalytics;
    }

    public final void logEvent(String eventName) {
        FirebaseAnalytics firebaseAnalytics = this.firebaseAnalytics;
        // Events carry no parameter bundle, only the name.
        firebaseAnalytics.logEvent(eventName, null);
    }
}
