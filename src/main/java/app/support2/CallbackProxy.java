/*
 * Client proxy for EventCallback: onEvent writes the payload into a parcel from the inherited Y
 * using z_2.c, then hands that parcel to the inherited b0.
 */
package app.support2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CallbackProxy extends E7.a_2 implements EventCallback {
    @Override // Z7.EventCallback
    public final void onEvent(A1_2 payload) throws RemoteException {
        Parcel data = Y();
        com.google.android.gms.internal.measurement.z_2.c(data, payload);
        b0(data);
    }

    public CallbackProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
