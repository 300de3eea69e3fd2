/*
 * Parcelable saved state that pairs a selected country code with an optional super state and uses
 * value equality over both fields. writeToParcel writes the code and then the super state as
 * nested parcelables, so the tag-9 ParcelCreator must read them back in that order.
 */
package app.payment.auth

import android.os.Parcel
import android.os.Parcelable
import app.country.CountrySelectionCode
import app.parcel.ParcelCreator

class SelectedCountryState(
    val countryCode: CountrySelectionCode,
    val superState: Parcelable?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun toString(): String = "SelectedCountryState(countryCode=$countryCode, superState=$superState)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectedCountryState) return false

        if (countryCode != other.countryCode) return false
        if (superState != other.superState) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the code's value rather than the code object, so equal codes need equal values
        // for equals and hashCode to stay consistent.
        var _hashCode = countryCode.value.hashCode()
        // A null super state contributes 0 to the hash.
        _hashCode = 31 * _hashCode + (superState?.hashCode() ?: 0)
        return _hashCode
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(this.countryCode, flags)
        dest.writeParcelable(this.superState, flags)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<SelectedCountryState> =
            ParcelCreator(9) as Parcelable.Creator<SelectedCountryState>
    }
}
