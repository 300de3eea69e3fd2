package app.intercom.ui;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Parcelable.Creator of NormalPhoneState (variant 0 of the merged app.intercom.ui.ParcelCreator,
 * whose other variants build classes that no file holds): the field visibility is read back by
 * its enum name.
 */
public final class NormalPhoneStateCreator implements Parcelable.Creator<NormalPhoneState> {

    @Override // android.os.Parcelable.Creator
    public final NormalPhoneState[] newArray(int i) {
        return new NormalPhoneState[i];
    }

    @Override // android.os.Parcelable.Creator
    public final NormalPhoneState createFromParcel(Parcel parcel) {
        // valueOf throws if the parceled name is null or no longer a FieldVisibility constant.
        return new NormalPhoneState(FieldVisibility.valueOf(parcel.readString()));
    }
}
