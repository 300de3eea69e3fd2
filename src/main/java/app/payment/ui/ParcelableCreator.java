/*
 * Parcel creator for three types chosen by kind. Kind 0 reads mandate args holding one string,
 * kind 1 returns the acknowledged result, and any other kind returns the canceled result.
 */
package app.payment.ui;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelableCreator(int i) {
        this.kind = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                return new com.stripe.android.paymentsheet.ui.SepaMandateContract.Args(parcel.readString());
            case 1:
                // Consumes one int, so the parcel must hold an int at this position; the returned
                // object is the shared instance.
                parcel.readInt();
                return com.stripe.android.paymentsheet.ui.SepaMandateResult.Acknowledged.INSTANCE;
            default:
                parcel.readInt();
                return com.stripe.android.paymentsheet.ui.SepaMandateResult.Canceled.INSTANCE;
        }
    }

    @Override
    public final Object[] newArray(int i) {
        // Uses the same kind mapping as createFromParcel, so arrays are typed to match.
        switch (kind) {
            case 0:
                return new com.stripe.android.paymentsheet.ui.SepaMandateContract.Args[i];
            case 1:
                return new com.stripe.android.paymentsheet.ui.SepaMandateResult.Acknowledged[i];
            default:
                return new com.stripe.android.paymentsheet.ui.SepaMandateResult.Canceled[i];
        }
    }
}
