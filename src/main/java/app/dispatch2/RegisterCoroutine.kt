/*
 * Calls repository.registerUser with the Continue form values and the token from the view model's
 * decoded screen args. Each image string becomes a File by path, in list order, and an empty list
 * gives no files.
 */
package app.dispatch2

import app.auth.RegisterResponse
import java.io.File

class RegisterCoroutine(
    private val viewModel: AlternativeRegistrationViewModel,
    private val `continue`: Continue,
) : suspend () -> RegisterResponse {
    override suspend fun invoke(): RegisterResponse {
        return viewModel.repository.registerUser(
            images = `continue`.images.map { File(it) },
            agreeMarketing = `continue`.agreeToMarketing,
            alternativeToken = viewModel.args.token,
            phonePrefix = `continue`.countryCallingCode,
            phone = `continue`.phoneNumber
        )
    }
}
