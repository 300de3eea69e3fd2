package mandate;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * stateless singleton result of the mandate screen; unparcelling always gives back INSTANCE
 */
public final class ActionDelta implements ParcelableMarker {
    public static final Parcelable.Creator<ActionDelta> CREATOR = new ParcelCreator(2);
    public static final ActionDelta INSTANCE = new ActionDelta();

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
