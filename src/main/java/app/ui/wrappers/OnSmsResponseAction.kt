/*
 * Records any returned phone, builds phone-confirmation arguments with an absolute end time and
 * navigates there, then clears submittingFlag after 300 ms.
 */
package app.ui.wrappers

import app.core.createPhoneConfirmationRoute
import kotlinx.coroutines.delay
import tormevan.app.ui.screens.phoneconfirmation.PhoneConfirmationArgs
import tormevan.rider.data.user.RequestSmsResponse

class OnSmsResponseAction(
    private val viewModel: SignUpViewModel,
    private val dialCode: String,
    private val number: String
) : suspend (RequestSmsResponse) -> Unit {
    override suspend operator fun invoke(response: RequestSmsResponse) {
        response.phone?.let { viewModel.onPhoneNumberEntered(it) }
        // Turns the remaining seconds into an absolute millisecond deadline, e.g. 60 s left with a
        // timestamp of 5,000 gives 65,000.
        val endTime: Long = response.leftSeconds * 1000L + response.millisSinceBootTimestamp
        // A missing token becomes an empty string.
        val phoneToken: String = response.phoneToken ?: ""
        // Falls back to the constructor's number argument when the response has no phone.
        val phoneNumber: String = response.phone ?: number
        val navRoute = createPhoneConfirmationRoute(
            PhoneConfirmationArgs(phoneToken, dialCode, endTime, false, phoneNumber)
        )
        viewModel.navigation.navigate(navRoute)
        delay(300L)
        viewModel.submittingFlag.value = false
    }
}
