/*
 * One Parcelable.Creator for several types, chosen by the construction int: 0 Args, 1
 * FlagParcelable, 2 ActionDelta, any other ActionEpsilon. Both methods switch on that int, so each
 * instance serves one type.
 */
package mandate;

import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationContract;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {
    // selects which parcelable type this creator builds
    public final int $fileMetadata;

    public ParcelCreator(int i) {
        this.$fileMetadata = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.$fileMetadata) {
            case 0:
                // Reads must follow the order Args was written in: four strings, then the
                // appearance through its own CREATOR; any mismatch shifts every later read.
                return new BacsMandateConfirmationContract.Args(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), PaymentSheet.Appearance.CREATOR.createFromParcel(parcel));
            case 1:
                // The int is read only to step past the value the singleton wrote, keeping the
                // parcel position in step.
                parcel.readInt();
                return FlagParcelable.INSTANCE;
            case 2:
                parcel.readInt();
                return ActionDelta.INSTANCE;
            default:
                parcel.readInt();
                return ActionEpsilon.INSTANCE;
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (this.$fileMetadata) {
            case 0:
                return new BacsMandateConfirmationContract.Args[i];
            case 1:
                return new FlagParcelable[i];
            case 2:
                return new ActionDelta[i];
            default:
                return new ActionEpsilon[i];
        }
    }
}
