package app.core;

import android.os.Parcel;

import app.binder.RemoteObject;

public abstract class ParcelUtils {
    public static void writeBinderToParcel(Parcel parcel, RemoteObject remoteObject) {
        // Throws if remoteObject is null.
        parcel.writeStrongBinder(remoteObject.asBinder());
    }

    static {
        // Loads the class loader when the class is first used.
        ParcelUtils.class.getClassLoader();
    }
}
