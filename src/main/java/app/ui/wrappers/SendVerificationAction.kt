package app.ui.wrappers

import tormevan.rider.data.app.RiderSettings

class SendVerificationAction(private val viewModel: SignUpViewModel, private val phone: String) : suspend () -> Any? {
    override suspend operator fun invoke(): Any? {
        val email: String = viewModel.emailField.text
        val first: String = viewModel.nameField.text
        val emptyList = viewModel.countries.value
        val settings: RiderSettings? = viewModel.countryCodeLazy.value.value
        // Marketing consent is sent only when settings enable it; otherwise null, including when
        // settings are not loaded.
        val booleanValue: Boolean? =
            if (settings != null && settings.marketingEmailsEnabled) {
                viewModel.marketingEmails
            } else {
                null
            }
        return viewModel.resourceProvider
            .registerUser(
                firstName = first,
                email = email,
                countries = emptyList,
                receivePromos = booleanValue,
                hash = phone
            )
    }
}
