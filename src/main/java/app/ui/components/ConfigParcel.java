/*
 * Immutable value of six settings (mode, count, width, height, enabled, scale) that writes itself
 * into a Parcel as numbered fields 1 to 6. The writer opens with an n call, announces each field
 * with q, and closes with p using the offset n returned.
 */
package app.ui.components;

import android.os.Parcel;
import android.os.Parcelable;

import P7.e0_2;

public final class ConfigParcel extends n7.a_2
{
    public static final Parcelable.Creator<ConfigParcel> CREATOR;
    public final int count;
    public final boolean enabled;
    public final int height;
    public final int mode;
    public final float scale;
    public final int width;

    static {
        // CREATOR is the Parcelable reader for this class; its e0_2 is built with 5, while
        // LayoutParcel's passes 6.
        CREATOR = new e0_2(5);
    }

    public ConfigParcel(int mode, int count, int width, int height, boolean enabled, float scale)
    {
        super();
        this.mode = mode;
        this.count = count;
        this.width = width;
        this.height = height;
        this.enabled = enabled;
        this.scale = scale;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags)
    {
        int offset = com.google.android.gms.internal.measurement.b2_2.n(parcel, 20293);
        com.google.android.gms.internal.measurement.b2_2.q(parcel, 1, 4);
        parcel.writeInt(this.mode);
        com.google.android.gms.internal.measurement.b2_2.q(parcel, 2, 4);
        parcel.writeInt(this.count);
        com.google.android.gms.internal.measurement.b2_2.q(parcel, 3, 4);
        parcel.writeInt(this.width);
        com.google.android.gms.internal.measurement.b2_2.q(parcel, 4, 4);
        parcel.writeInt(this.height);
        com.google.android.gms.internal.measurement.b2_2.q(parcel, 5, 4);
        // enabled goes out through writeInt as 1 for true and 0 for false, like the int fields
        // before it.
        parcel.writeInt(this.enabled ? 1 : 0);
        com.google.android.gms.internal.measurement.b2_2.q(parcel, 6, 4);
        parcel.writeFloat(((float)this.scale));
        // p receives the offset n returned, so it has to come after every field is written.
        com.google.android.gms.internal.measurement.b2_2.p(parcel, offset);
    }
}
