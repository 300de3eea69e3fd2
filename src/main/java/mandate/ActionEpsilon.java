package mandate;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * stateless singleton result of the mandate screen; unparcelling always gives back INSTANCE
 */
public final class ActionEpsilon implements ParcelableMarker {
    public static final Parcelable.Creator<ActionEpsilon> CREATOR = new ParcelCreator(3);
    public static final ActionEpsilon INSTANCE = new ActionEpsilon();

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // the written int only keeps the parcel layout; ParcelCreator reads and discards it
        dest.writeInt(1);
    }
}
