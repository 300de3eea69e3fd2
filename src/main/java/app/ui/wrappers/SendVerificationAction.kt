/*
 * Registers the user from the view model's current name, email and documents, using the phone
 * argument as the phone token, and returns the repository result untyped.
 */
package app.ui.wrappers

import tormevan.rider.data.app.RiderSettings

class SendVerificationAction(private val viewModel: SignUpViewModel, private val phone: String) : suspend () -> Any? {
    override suspend operator fun invoke(): Any? {
        val email: String = viewModel.emailValidation.value.value
        val first: String = viewModel.nameValidation.value.value
        val emptyList = viewModel.documents.value
        val settings: RiderSettings? = viewModel.settings.value
        // Marketing consent is sent only when settings are loaded and the checkbox is enabled;
        // otherwise it is null, not false.
        val booleanValue: Boolean? =
            if (settings != null && settings.marketingEmailsCheckboxEnabled) {
                viewModel.marketingEmailsState.value
            } else {
                null
            }
        return viewModel.authRepository
            .registerUser(
                name = first,
                email = email,
                images = emptyList.filterIsInstance<java.io.File>(),
                agreeMarketing = booleanValue,
                phoneToken = phone
            )
    }
}
