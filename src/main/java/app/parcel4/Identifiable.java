/*
 * A Parcelable type that also exposes a string identifier through getId().
 */
package app.parcel4;

import android.os.Parcelable;

public interface Identifiable extends Parcelable {
    String getId();
}
