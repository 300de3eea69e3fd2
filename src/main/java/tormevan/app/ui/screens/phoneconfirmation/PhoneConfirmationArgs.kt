package tormevan.app.ui.screens.phoneconfirmation

import com.squareup.moshi.JsonClass

/**
 * Navigation arguments of the phone confirmation screen: the token that the SMS request
 * returned, the country calling code and the phone number that the code was sent to, the time
 * (milliseconds since boot) from which a new code may be asked for, and whether a checked code
 * signs the rider in (login) or only confirms the number (registration). All are required.
 */
@JsonClass(generateAdapter = true)
data class PhoneConfirmationArgs(
    val phoneToken: String,
    val countryCode: String,
    val nextSmsCodeResendMillisInFuture: Long,
    @JvmField val signInAfterVerification: Boolean,
    val phoneNumber: String,
)
