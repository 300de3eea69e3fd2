/*
 * Writes an IInterface's binder into a Parcel as a strong binder; the static block only fetches
 * the class loader.
 */
package app.core;

import android.os.Parcel;

import android.os.IInterface;

public abstract class ParcelUtils {
    public static void writeBinderToParcel(Parcel parcel, IInterface remoteObject) {
        parcel.writeStrongBinder(remoteObject.asBinder());
    }

    static {
        ParcelUtils.class.getClassLoader();
    }
}
