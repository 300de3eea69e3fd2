/*
 * Holds an optional S_2 and exposes its field a as a one-entry map under "sdk_transaction_id", or
 * an empty map when it is null. It writes itself to a Parcel behind a 1/0 presence flag, and
 * CREATOR is an f_2.
 */
package rf

import android.os.Parcel
import android.os.Parcelable
import uf.S_2

class g_2(
    @JvmField val a: S_2?,
) : a_2, Parcelable {

    override fun a(): Map<String, Any?> {
        // A null a yields an empty map, never a map holding a null value.
        return a?.let { id ->
            mapOf("sdk_transaction_id" to id.a)
        }.orEmpty()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is g_2 -> false
            a != other.a -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        return a?.a?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Stripe3ds2ErrorReporterConfig(sdkTransactionId=$a)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 1 is followed by the value's own parcel data, while a lone 0 marks null, so a
        // reader must check this flag first.
        a?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<g_2> = f_2()
    }
}
