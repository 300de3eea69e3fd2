/*
 * Binder interface delivering one payload per onEvent call, which may throw RemoteException.
 */
package app.support2;

import android.os.IInterface;
import android.os.RemoteException;

public interface EventCallback extends IInterface {
    void onEvent(A1_2 payload) throws RemoteException;
}
