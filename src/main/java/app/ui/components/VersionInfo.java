/*
 * Parcelable record of major, minor and patch ints, a flags int and a millisecond timestamp; its
 * CREATOR is a SafeParcelCreator(8), and writeToParcel puts each field after a b2_2.q call.
 */
package app.ui.components;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.internal.measurement.b2_2;

public final class VersionInfo extends n7.a_2
{
    public static final Parcelable.Creator<VersionInfo> CREATOR;
    public final int major;
    public final int minor;
    public final int patch;
    public final int flags;
    public final long timestampMillis;
    
    static {
        CREATOR = (Parcelable.Creator)new SafeParcelCreator(8);
    }
    public VersionInfo(final int major, final int minor, final int patch, final int flags, final long timestampMillis) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.timestampMillis = timestampMillis;
        this.flags = flags;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // The value from b2_2.n is kept in n2 and handed to b2_2.p after the last field, so every
        // field write sits between those two calls.
        final int n2 = b2_2.n(parcel, 20293);
        // Each b2_2.q call gives a field id and a width, 4 before each writeInt and 8 before the
        // writeLong; ids run from 2 to 6, and flags goes last as id 6 even though it is declared
        // before the timestamp.
        b2_2.q(parcel, 2, 4);
        parcel.writeInt(this.major);
        b2_2.q(parcel, 3, 4);
        parcel.writeInt(this.minor);
        b2_2.q(parcel, 4, 4);
        parcel.writeInt(this.patch);
        b2_2.q(parcel, 5, 8);
        parcel.writeLong(this.timestampMillis);
        b2_2.q(parcel, 6, 4);
        parcel.writeInt(this.flags);
        b2_2.p(parcel, n2);
    }
}
