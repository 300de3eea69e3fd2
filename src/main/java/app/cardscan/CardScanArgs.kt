/*
 * Carries a card scan configuration between Android components as a Parcelable: writeToParcel
 * stores it as one nested parcelable, and CREATOR reads it back with the configuration class's own
 * class loader.
 */
package app.cardscan

import android.os.Parcel
import android.os.Parcelable
import com.stripe.android.stripecardscan.cardscan.CardScanConfiguration

/**
 * Launch arguments for card scanning.
 *
 * @property configuration configuration for card scanning
 */
data class CardScanArgs(
    internal val configuration: CardScanConfiguration
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(configuration, flags)
    }

    override fun toString(): String = "Args(configuration=$configuration)"

    /**
     * Creator for [CardScanArgs]
     */
    companion object CREATOR : Parcelable.Creator<CardScanArgs> {
        /**
         * The non-null assertion throws if the parcel yields no configuration, so a malformed
         * parcel fails here.
         */
        override fun createFromParcel(parcel: Parcel): CardScanArgs? =
            CardScanArgs(
                configuration = parcel.readParcelable(
                    CardScanConfiguration::class.java.classLoader
                )!!
            )

        override fun newArray(size: Int): Array<CardScanArgs?> =
            Array<CardScanArgs?>(size) { null }
    }
}
