/*
 * Immutable record of an element's layout (an id, a Rect, four edge floats, two scale factors,
 * alpha and two lists) that writes itself to a Parcel as fields 1 to 11 between an opening n call
 * and a closing p call given n's offset. Plain ints and floats are each preceded by a q header
 * call, while the Rect goes through h and the two lists through m, which take the value directly.
 */
package app.ui.components;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import P7.e0_2;

public final class LayoutParcel extends n7.a_2
{
    public static final Parcelable.Creator<LayoutParcel> CREATOR;
    public final float alpha;
    public final ArrayList children;
    public final Rect bounds;
    public final float bottom;
    public final float left;
    public final int id;
    public final ArrayList overlays;
    public final float right;
    public final float scaleX;
    public final float scaleY;
    public final float top;

    static {
        CREATOR = new e0_2(6);
    }

    /**
     * Stores the Rect and both lists by reference, so a caller that changes them after
     * construction changes what writeToParcel later emits.
     */
    public LayoutParcel(int id, Rect bounds, float left, float top, float right, float bottom, float scaleX, float scaleY, float alpha, ArrayList children, ArrayList overlays)
    {
        super();
        this.id = id;
        this.bounds = bounds;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.alpha = alpha;
        this.children = children;
        this.overlays = overlays;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags)
    {
        int offset = com.google.android.gms.internal.measurement.b2_2.n(parcel, 20293);
        com.google.android.gms.internal.measurement.b2_2.q(parcel, 1, 4);
        parcel.writeInt(this.id);
        // Passes the caller's flags on to h, so the Rect is written with the same flags as the
        // enclosing write.
        com.google.android.gms.internal.measurement.b2_2.h(parcel, 2, this.bounds, flags);
        com.google.android.gms.internal.measurement.b2_2.q(parcel, 3, 4);
        parcel.writeFloat(this.left);
        com.google.android.gms.internal.measurement.b2_2.q(parcel, 4, 4);
        parcel.writeFloat(this.top);
        com.google.android.gms.internal.measurement.b2_2.q(parcel, 5, 4);
        parcel.writeFloat(this.right);
        com.google.android.gms.internal.measurement.b2_2.q(parcel, 6, 4);
        parcel.writeFloat(this.bottom);
        com.google.android.gms.internal.measurement.b2_2.q(parcel, 7, 4);
        parcel.writeFloat(this.scaleX);
        com.google.android.gms.internal.measurement.b2_2.q(parcel, 8, 4);
        parcel.writeFloat(this.scaleY);
        com.google.android.gms.internal.measurement.b2_2.q(parcel, 9, 4);
        parcel.writeFloat(this.alpha);
        com.google.android.gms.internal.measurement.b2_2.m(parcel, 10, this.children);
        com.google.android.gms.internal.measurement.b2_2.m(parcel, 11, this.overlays);
        // Must stay last: p receives the offset n returned before any field was written.
        com.google.android.gms.internal.measurement.b2_2.p(parcel, offset);
    }
}
