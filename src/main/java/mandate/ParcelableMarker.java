/*
 * Parcelable subtype with no members, implemented by FlagParcelable.
 */
package mandate;

import android.os.Parcelable;

public interface ParcelableMarker extends Parcelable {
}
