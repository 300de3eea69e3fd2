/*
 * Parcelable value holding two customer flags, with equality, hashing and text form all based on
 * both flags. writeToParcel stores each flag as an int, 1 for true and 0 for false,
 * hasCustomerConfiguration first.
 */
package app.payments.session;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel3.KindParcelCreator;

public final class CustomerMetadata implements Parcelable {

    /**
     * Rebuilds instances from a Parcel; it has to read the two ints back in the order
     * writeToParcel writes them, or the flags swap.
     */
    public static final Parcelable.Creator<CustomerMetadata> CREATOR = new KindParcelCreator(14);
    public final boolean hasCustomerConfiguration;
    public final boolean isPaymentMethodSetAsDefaultEnabled;

    public CustomerMetadata(boolean hasCustomerConfiguration, boolean isPaymentMethodSetAsDefaultEnabled) {
        this.hasCustomerConfiguration = hasCustomerConfiguration;
        this.isPaymentMethodSetAsDefaultEnabled = isPaymentMethodSetAsDefaultEnabled;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Two instances are equal only when both flags match, which keeps equals in step with
     * hashCode.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomerMetadata)) {
            return false;
        }
        CustomerMetadata customerMetadata = (CustomerMetadata) obj;
        return this.hasCustomerConfiguration == customerMetadata.hasCustomerConfiguration && this.isPaymentMethodSetAsDefaultEnabled == customerMetadata.isPaymentMethodSetAsDefaultEnabled;
    }

    public final int hashCode() {
        // Uses the values Boolean.hashCode returns, 1231 for true and 1237 for false; with both
        // flags true the hash is 1231 * 31 + 1231 = 39392.
        return (this.hasCustomerConfiguration ? 1231 : 1237) * 31 + (this.isPaymentMethodSetAsDefaultEnabled ? 1231 : 1237);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CustomerMetadata(hasCustomerConfiguration=");
        sb.append(this.hasCustomerConfiguration);
        sb.append(", isPaymentMethodSetAsDefaultEnabled=");
        sb.append(this.isPaymentMethodSetAsDefaultEnabled);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.hasCustomerConfiguration ? 1 : 0);
        parcel.writeInt(this.isPaymentMethodSetAsDefaultEnabled ? 1 : 0);
    }
}
