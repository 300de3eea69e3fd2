/*
 * Parcelable singleton: writeToParcel stores one int and ParcelCreator(1) reads it back and
 * returns INSTANCE, so unparcelling yields the same object each time.
 */
package mandate;

import android.os.Parcel;
import android.os.Parcelable;

public final class FlagParcelable implements ParcelableMarker {
    public static final Parcelable.Creator<FlagParcelable> CREATOR = new ParcelCreator(1);
    public static final FlagParcelable INSTANCE = new FlagParcelable();

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(1);
    }
}
