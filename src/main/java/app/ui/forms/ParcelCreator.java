/*
 * Rebuilds one of two parcelable types from a Parcel, chosen by the type passed at construction: 0
 * gives ParcelableToken, and any other value gives ParcelablePaymentState.
 */
package app.ui.forms;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {

    public final int type;

    public ParcelCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (type) {
            case 0:
                return new ParcelableToken(parcel.readString());
            default:
                // Reads five strings in write order. The fifth must be a CheckboxMode constant
                // name, or valueOf throws IllegalArgumentException, or NullPointerException for
                // null.
                return new ParcelablePaymentState(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), CheckboxMode.valueOf(parcel.readString()));
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (type) {
            case 0:
                return new ParcelableToken[size];
            default:
                return new ParcelablePaymentState[size];
        }
    }
}
