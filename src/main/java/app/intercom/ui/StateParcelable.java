/*
 * Marker Parcelable type. ToggleEntry unparcels its nested state as one of these.
 */
package app.intercom.ui;

import android.os.Parcelable;

public interface StateParcelable extends Parcelable {}
