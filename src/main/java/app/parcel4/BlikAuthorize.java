/*
 * A stateless singleton payment step that travels through a Parcel as one marker int; the type-2
 * TypedCreator reads and discards that int and returns INSTANCE, and equals accepts any
 * BlikAuthorize.
 */
package app.parcel4;

import android.os.Parcel;
import android.os.Parcelable;

public final class BlikAuthorize extends PaymentStep {
    public static final BlikAuthorize INSTANCE;
    public static final Parcelable.Creator<BlikAuthorize> CREATOR;

    static {
        INSTANCE = new BlikAuthorize();
        CREATOR = new TypedCreator(2);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BlikAuthorize)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1031794127;
    }

    @Override
    public final String toString() {
        return "BlikAuthorize";
    }

    @Override  // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        // The value is never checked on read; it only keeps the stream in step with the single int
        // that type 2 consumes.
        dest.writeInt(1);
    }
}
