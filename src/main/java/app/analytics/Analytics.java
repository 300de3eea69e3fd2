package app.analytics;

import android.content.Context;

import androidx.lifecycle.D_2;

import c9.f_2;

import com.google.android.gms.internal.measurement.f0_2;
import com.google.android.gms.internal.measurement.l0_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import d9.a_2;

public final class Analytics {
    public FirebaseAnalytics firebaseAnalytics;

    /**
     * Reuses one shared FirebaseAnalytics instance held in a_2.a and stores it here; logEvent must
     * not run before this sets the field.
     */
    public final void initialize(D_2 lifecycle, Context context) {
        FirebaseAnalytics otherAnalytics = a_2.a;
        if (otherAnalytics == null) {
            // Double-checked locking: the field is read again under the lock so two racing callers
            // create only one instance.
            synchronized (a_2.b) {
                FirebaseAnalytics otherAnalytics2 = a_2.a;
                if (otherAnalytics2 == null) {
                    f_2 firebaseApp = f_2.c();
                    // Called before reading firebaseApp.a, which getInstance needs as its context.
                    firebaseApp.a();
                    FirebaseAnalytics firebaseAnalytics2 = FirebaseAnalytics.getInstance(firebaseApp.a);
                    a_2.a = firebaseAnalytics2;
                    otherAnalytics = firebaseAnalytics2;
                } else {
                    otherAnalytics = otherAnalytics2;
                }
            }
        }
        this.firebaseAnalytics = otherAnalytics;
    }

    /**
     * Sends the event with no parameters.
     */
    public final void logEvent(String eventName) {
        FirebaseAnalytics firebaseAnalytics = this.firebaseAnalytics;
        l0_2 measurement = firebaseAnalytics.a;
        measurement.b(new f0_2(measurement, null, eventName, null, false));
    }
}
