/*
 * Parcelable bundle of payment method metadata, customer state, an optional selection and a
 * callback identifier. writeToParcel delegates the first two to their own writeToParcel, then
 * writes the selection and the string after them. CREATOR comes from Bd.j_2(18), and whatever
 * creator is used must read the fields back in this same order.
 */
package app.flow

import android.os.Parcel
import android.os.Parcelable
import com.stripe.android.paymentsheet.model.PaymentSelection
import app.payments.session.m_2
import gf.c_2

data class PaymentArgs(
    val metadata: m_2,
    val customerState: c_2,
    val selection: PaymentSelection?,
    val callbackIdentifier: String,
) : Parcelable {

    override fun describeContents() = 0

    override fun toString(): String =
        "Args(paymentMethodMetadata=" + metadata + ", customerState=" + customerState + ", selection=" + selection +
            ", paymentElementCallbackIdentifier=" + callbackIdentifier + ")"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        metadata.writeToParcel(parcel, flags)
        customerState.writeToParcel(parcel, flags)
        parcel.writeParcelable(selection, flags)
        parcel.writeString(callbackIdentifier)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentArgs> = Bd.j_2(18) as Parcelable.Creator<PaymentArgs>
    }
}
