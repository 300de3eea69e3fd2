package tormevan.app.ui.screens.phoneconfirmation

import com.squareup.moshi.JsonClass

/**
 * The phone confirmation screen's arguments: the phone token that the code is checked against,
 * the country calling code and number that the code went to, when a new code may be asked for
 * (on the since-boot clock, in milliseconds), and whether a checked code signs the rider in
 * (login) or goes back to the screen that asked for the phone; all are required.
 */
@JsonClass(generateAdapter = true)
data class PhoneConfirmationArgs(
    val phoneToken: String,
    val countryCode: String,
    val nextSmsCodeResendMillisInFuture: Long,
    val signInAfterVerification: Boolean,
    val phoneNumber: String
)
