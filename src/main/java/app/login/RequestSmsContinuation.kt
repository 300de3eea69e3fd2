package app.login

import app.auth.AuthRepository

/**
 * Asks the repository to send a login or registration SMS for the entered phone.
 */
suspend fun requestSms(viewModel: LoginViewModel, args: ContinueWithPhone): Any? {
    val authRepository: AuthRepository = viewModel.authRepository
    return authRepository.requestCode(args.phoneNumber, args.countryCallingCode, true, "YOUR_SMS_REQUEST_SECRET")
}
