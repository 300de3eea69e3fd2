/*
 * Carries a phone-or-email target, optional code settings and an error message across Android
 * parcels using hand-written Parcelable code. Each nullable Otp value is written as a 0/1 marker
 * int followed by the value. The creators at the bottom read the same fields in the same order, so
 * writeToParcel and createFromParcel must be changed together. The nested Otp is written inline
 * into the parent's parcel instead of as a separate parcelable entry.
 */
package com.ixrevan.sns.internal.core.presentation.screen

import android.os.Parcel
import android.os.Parcelable

data class OtpInputParams(
    val phoneOrEmail: String?,
    val otp: Otp?,
    val error: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phoneOrEmail)
        // A 0 marker makes OtpInputParamsCreator skip the Otp read and use null, while 1 means
        // Otp's own fields follow immediately.
        if (otp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            otp.writeToParcel(parcel, flags)
        }
        parcel.writeString(error)
    }

    data class Otp(
        val codeLength: Int?,
        val resendTtl: Int?,
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // For example, codeLength 6 with resendTtl null writes the ints 1, 6, 0, and
            // OtpCreator reads that back as Otp(6, null).
            if (codeLength == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(codeLength)
            }
            if (resendTtl == null) {
                parcel.writeInt(0)
                return
            }
            parcel.writeInt(1)
            parcel.writeInt(resendTtl)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Otp> = OtpCreator()
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OtpInputParams> = OtpInputParamsCreator()
    }
}

private class OtpInputParamsCreator: Parcelable.Creator<OtpInputParams> {
    override fun newArray(size: Int): Array<OtpInputParams?> {
        return arrayOfNulls(size)
    }

    override fun createFromParcel(parcel: Parcel): OtpInputParams {
        // The marker int is read between the two strings, matching the write order, and it decides
        // whether Otp's fields are consumed from the parcel.
        return OtpInputParams(
            phoneOrEmail = parcel.readString(),
            otp = (if(parcel.readInt() != 0) OtpInputParams.Otp.CREATOR.createFromParcel(parcel) else null),
            error = parcel.readString(),
        )
    }
}

private class OtpCreator: Parcelable.Creator<OtpInputParams.Otp> {
    override fun newArray(size: Int): Array<OtpInputParams.Otp?> {
        return arrayOfNulls(size)
    }

    override fun createFromParcel(parcel: Parcel): OtpInputParams.Otp {
        // Each marker is read before its value, so argument order here must follow the write order
        // exactly.
        return OtpInputParams.Otp(
            codeLength = (if(parcel.readInt() == 0) null else parcel.readInt()),
            resendTtl = (if(parcel.readInt() == 0) null else parcel.readInt()),
        )
    }
}
