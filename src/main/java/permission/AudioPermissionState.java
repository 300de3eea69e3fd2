package permission;

import D0.V_2;
import D0.d_2;
import D0.l0_2;

import android.app.Activity;
import android.content.Context;

import a2.e_2;
import b2.g_2;

/**
 * Takes a one-time snapshot of RECORD_AUDIO permission when constructed; it is never rechecked
 * here.
 */
public final class AudioPermissionState implements PermissionStateHolder {
    public final Context appContext;
    public final Activity activity;
    public final l0_2 audioPermission;

    public AudioPermissionState(Context appContext, Activity activity) {
        this.appContext = appContext;
        this.activity = activity;
        PermissionState value;
        // A zero result means granted; any other result yields a denied state.
        if (g_2.a(appContext, "android.permission.RECORD_AUDIO") == 0) {
            value = PermissionGranted.INSTANCE;
        } else {
            // The rationale flag is captured now and kept until a new state is built.
            value = new PermissionDenied(e_2.k(activity, "android.permission.RECORD_AUDIO"));
        }

        this.audioPermission = d_2.R(value, V_2.f);
    }
}
