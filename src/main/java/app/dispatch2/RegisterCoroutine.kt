package app.dispatch2

import app.auth.RegisterResponse

class RegisterCoroutine(
    private val viewModel: AlternativeRegistrationViewModel,
    private val `continue`: Continue,
) : suspend () -> RegisterResponse {
    override suspend fun invoke(): RegisterResponse {
        // The token comes from the screen arguments while the rest comes from the submitted form.
        return viewModel.repository.register(
            images = `continue`.images,
            agreeToMarketing = `continue`.agreeToMarketing,
            token = viewModel.args.token,
            countryCallingCode = `continue`.countryCallingCode,
            phoneNumber = `continue`.phoneNumber
        )
    }
}
