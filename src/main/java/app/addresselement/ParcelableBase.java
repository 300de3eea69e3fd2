/*
 * Parcelable base that also makes each subclass report an integer type id.
 */
package app.addresselement;

import android.os.Parcelable;

public abstract class ParcelableBase implements Parcelable {
   public abstract int typeId();
}
