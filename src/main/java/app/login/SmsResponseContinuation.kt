/*
 * Turns the server's answer to an SMS code request into a move to the phone confirmation screen.
 * The class wraps that step as the untyped success callback and casts its argument to
 * RequestSmsResponse.
 */
package app.login

import kotlin.coroutines.Continuation
import app.core.createPhoneConfirmationRoute
import app.navigation.NavigationController
import kotlinx.coroutines.delay
import tormevan.app.ui.screens.phoneconfirmation.PhoneConfirmationArgs
import tormevan.rider.data.user.RequestSmsResponse

suspend fun smsResponse(viewModel: LoginViewModel, args: ContinueWithPhone, response: RequestSmsResponse) {
    val phone = response.phone
    // A phone returned by the server goes to the screen's change callback and is the phone passed
    // on. Otherwise the typed number is used.
    if (phone != null) {
        args.onPhoneNumberChange(phone)
    }
    val navigator: NavigationController = viewModel.navigator
    val leftMillis = response.leftSeconds * 1000
    // The deadline is in the same clock as the response's timestamp: leftSeconds 60 with a
    // timestamp of 5000 gives 65000.
    val expiresAt = response.millisSinceBootTimestamp + leftMillis
    val token = response.phoneToken
    val phoneToken = token ?: ""
    val callingCode = args.countryCallingCode
    val confirmedPhone = phone ?: args.phoneNumber
    navigator.navigate(createPhoneConfirmationRoute(PhoneConfirmationArgs(phoneToken, callingCode, expiresAt, true, confirmedPhone)))
    delay(300L)
    viewModel.isSendingState.value = false
}

/**
 * [smsResponse] as the success step of a launched request, with the server's answer; the compiled
 * callers pass no continuation (null).
 */
class SmsResponseContinuation(
    val viewModel: LoginViewModel,
    val args: ContinueWithPhone,
    continuation: Continuation<*>?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(response: Any?) = smsResponse(viewModel, args, response as RequestSmsResponse)
}
