/*
 * Splice command with no fields: it writes nothing to a parcel, and creator kind 0 reads nothing
 * back.
 */
package scte35;

import android.os.Parcel;
import android.os.Parcelable;

public final class SpliceNullCommand extends SpliceCommand {
    public static final Parcelable.Creator<SpliceNullCommand> CREATOR =
            new ParcelCreator(0);

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {}
}
