/*
 * Parcelable carrying vehicle pricing inputs. writeToParcel writes the fields under ids 2 to 9 in
 * a fixed order, bracketed by an opening call whose result is handed to the closing call, and
 * CREATOR rebuilds instances from a parcel.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class PricingArgsParcel extends n7.a_2 {
    public static final Parcelable.Creator<PricingArgsParcel> CREATOR = new MultiParcelCreator(11);
    public int doorCount;
    /**
     * Written to the parcel as the int 1 or 0 under id 8.
     */
    public boolean isNew;
    public int mileage;
    public int seatCount;
    public int trimCode;
    public int vehicleType;
    public int vehicleYear;
    public String vin;

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned start is passed to p after the last field, so every field write has to stay
        // between these two calls.
        int start = com.google.android.gms.internal.measurement.b2_2.n(parcel, 20293);
        com.google.android.gms.internal.measurement.b2_2.q(parcel, 2, 4);
        parcel.writeInt(this.vehicleType);
        com.google.android.gms.internal.measurement.b2_2.q(parcel, 3, 4);
        parcel.writeInt(this.vehicleYear);
        com.google.android.gms.internal.measurement.b2_2.q(parcel, 4, 4);
        parcel.writeInt(this.mileage);
        com.google.android.gms.internal.measurement.b2_2.q(parcel, 5, 4);
        parcel.writeInt(this.trimCode);
        com.google.android.gms.internal.measurement.b2_2.q(parcel, 6, 4);
        parcel.writeInt(this.doorCount);
        com.google.android.gms.internal.measurement.b2_2.q(parcel, 7, 4);
        parcel.writeInt(this.seatCount);
        com.google.android.gms.internal.measurement.b2_2.q(parcel, 8, 4);
        parcel.writeInt(this.isNew ? 1 : 0);
        com.google.android.gms.internal.measurement.b2_2.i(parcel, 9, this.vin);
        com.google.android.gms.internal.measurement.b2_2.p(parcel, start);
    }
}
