/*
 * Reads the RECORD_AUDIO permission status once, at construction, and holds it as Compose mutable
 * state containing either PermissionGranted or a PermissionDenied that carries the rationale flag.
 * Nothing in the class refreshes that state later; other code has to write audioPermission to
 * reflect changes.
 */
package permission;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class AudioPermissionState implements PermissionStateHolder {
    public final Context appContext;
    public final Activity activity;
    public final MutableState audioPermission;

    public AudioPermissionState(Context appContext, Activity activity) {
        this.appContext = appContext;
        this.activity = activity;
        PermissionState value;
        // A result of 0 is PackageManager.PERMISSION_GRANTED.
        if (ContextCompat.checkSelfPermission(appContext, "android.permission.RECORD_AUDIO") == 0) {
            value = PermissionGranted.INSTANCE;
        } else {
            value = new PermissionDenied(ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.RECORD_AUDIO"));
        }

        // The structural equality policy means that writing an equal value, for example another
        // PermissionDenied(false), does not notify readers, because PermissionDenied.equals
        // compares the flag.
        this.audioPermission = SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }
}
