/*
 * Parcelable holding a name, a value and an int code. writeToParcel writes them as fields 2, 3 and
 * 4 between a call taking 20293 and a closing call given the returned n. CREATOR is a
 * MultiParcelCreator built with 6.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class TaggedValue extends parcel.ParcelableBase {
  public static final Parcelable.Creator<TaggedValue> CREATOR = new MultiParcelCreator(6);
  public String name;
  public String value;
  public int code;

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    int n = com.google.android.gms.internal.measurement.b2_2.n(parcel, 20293);
    com.google.android.gms.internal.measurement.b2_2.i(parcel, 2, this.name);
    com.google.android.gms.internal.measurement.b2_2.i(parcel, 3, this.value);
    com.google.android.gms.internal.measurement.b2_2.q(parcel, 4, 4);
    parcel.writeInt(this.code);
    com.google.android.gms.internal.measurement.b2_2.p(parcel, n);
  }
}
