/*
 * Declares a binder interface that delivers a Status either as a result or as an error.
 */
package app.signin.internal;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

public interface StatusCallback extends IInterface {
    void onStatusResult(Status status);

    void onStatusError(Status status);
}
