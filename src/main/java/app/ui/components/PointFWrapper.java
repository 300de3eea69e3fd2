/*
 * Parcelable pair of an int index and an android PointF that is written to a Parcel through the
 * b2_2 helpers and read back through CREATOR.
 */
package app.ui.components;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

import parcels.BaseParcelable;

public final class PointFWrapper extends BaseParcelable {
    /**
     * Serves as the creator Android looks up for this class when reading instances from a Parcel.
     */
    public static final Parcelable.Creator<PointFWrapper> CREATOR = new PointFWrapperCreator(7);
    public final int index;
    public final PointF point;

    public PointFWrapper(int index, PointF point) {
        this.index = index;
        this.point = point;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value returned by the first call is passed back in the last call, so every field
        // write must stay between those two calls; the index uses field number 1 and the point
        // field number 2.
        int header = com.google.android.gms.internal.measurement.b2_2.n(parcel, 20293);
        com.google.android.gms.internal.measurement.b2_2.q(parcel, 1, 4);
        parcel.writeInt(this.index);
        com.google.android.gms.internal.measurement.b2_2.h(parcel, 2, this.point, flags);
        com.google.android.gms.internal.measurement.b2_2.p(parcel, header);
    }
}
