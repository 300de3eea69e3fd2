/*
 * Marker interface for result values that can be written to a Parcel.
 */
package app.payment.ui;

import android.os.Parcelable;

public interface ParcelableResult extends Parcelable {
}
