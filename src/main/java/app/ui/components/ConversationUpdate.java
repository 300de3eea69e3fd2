/*
 * Carries a grid layout's settings as an immutable parcelable value: column and row counts, item
 * size, offsets, three rotation angles, spacing, padding, scale, opacity and two arrays of cells
 * and items. Only writing is shown here, and writeToParcel emits every field as a numbered entry
 * inside one block that is opened with b2_2.n and closed with b2_2.p.
 */
package app.ui.components;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.b2_2;

import parcel.ParcelableBase;

public final class ConversationUpdate extends ParcelableBase {
    public static final Parcelable.Creator<ConversationUpdate> CREATOR = new ParcelCreator(1);
    public final int columns;
    public final int rows;
    public final float itemWidth;
    public final float itemHeight;
    public final float offsetX;
    public final float offsetY;
    public final float rotationX;
    public final float rotationY;
    public final float rotationZ;
    public final CellParcel[] cells;
    public final float spacing;
    public final float padding;
    public final float scale;
    public final ItemParcel[] items;
    public final float opacity;

    /**
     * Stores every argument as given, with no range or null checks; the two arrays are kept by
     * reference, so later edits to the caller's array show up in this object and in what
     * writeToParcel sends.
     */
    public ConversationUpdate(int columns, int rows, float itemWidth, float itemHeight, float offsetX, float offsetY,
            float rotationX, float rotationY, float rotationZ, CellParcel[] cells, float spacing, float padding,
            float scale, ItemParcel[] items, float opacity) {
        this.columns = columns;
        this.rows = rows;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.rotationX = rotationX;
        this.rotationY = rotationY;
        this.rotationZ = rotationZ;
        this.cells = cells;
        this.spacing = spacing;
        this.padding = padding;
        this.scale = scale;
        this.items = items;
        this.opacity = opacity;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The value returned by b2_2.n must reach b2_2.p at the end, and every field write sits
        // between the two calls.
        int header = b2_2.n(parcel, 20293);
        b2_2.q(parcel, 1, 4);
        parcel.writeInt(this.columns);
        b2_2.q(parcel, 2, 4);
        parcel.writeInt(this.rows);
        b2_2.q(parcel, 3, 4);
        parcel.writeFloat(this.itemWidth);
        b2_2.q(parcel, 4, 4);
        parcel.writeFloat(this.itemHeight);
        b2_2.q(parcel, 5, 4);
        parcel.writeFloat(this.offsetX);
        b2_2.q(parcel, 6, 4);
        parcel.writeFloat(this.offsetY);
        b2_2.q(parcel, 7, 4);
        parcel.writeFloat(this.rotationX);
        b2_2.q(parcel, 8, 4);
        parcel.writeFloat(this.rotationY);
        // Array fields 9 and 13 go through b2_2.l with the caller's flags i instead of the
        // q-then-write pair used for single numbers.
        b2_2.l(parcel, 9, this.cells, i);
        b2_2.q(parcel, 10, 4);
        parcel.writeFloat(this.spacing);
        b2_2.q(parcel, 11, 4);
        parcel.writeFloat(this.padding);
        b2_2.q(parcel, 12, 4);
        parcel.writeFloat(this.scale);
        b2_2.l(parcel, 13, this.items, i);
        // rotationZ is numbered 14 and written after items, not beside rotationX and rotationY, so
        // its field number, not declaration order, fixes its position.
        b2_2.q(parcel, 14, 4);
        parcel.writeFloat(this.rotationZ);
        b2_2.q(parcel, 15, 4);
        parcel.writeFloat(this.opacity);
        b2_2.p(parcel, header);
    }
}
