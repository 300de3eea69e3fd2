package app.login

import kotlin.coroutines.Continuation
import app.auth.AuthRepository

/**
 * Asks the repository to send a login or registration SMS for the entered phone.
 */
suspend fun requestSms(viewModel: LoginViewModel, args: ContinueWithPhone): Any? {
    val authRepository: AuthRepository = viewModel.authRepository
    return authRepository.requestCode(args.phoneNumber, args.countryCallingCode, true, "YOUR_SMS_REQUEST_SECRET")
}

/**
 * [requestSms] as the request step of a launched request; the compiled callers pass no
 * continuation (null).
 */
class RequestSmsContinuation(
    val viewModel: LoginViewModel,
    val args: ContinueWithPhone,
    continuation: Continuation<*>?,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = requestSms(viewModel, args)
}
