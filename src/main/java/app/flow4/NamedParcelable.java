package app.flow4;

import android.os.Parcelable;

/**
 * Parcelable entity that exposes a label.
 */
public interface NamedParcelable extends Parcelable {
    /**
     * Human-readable label for the entity; it travels with the rest of the parcel.
     */
    String getLabel();
}
