package app.ui.wrappers

import app.ui.StringResolver
import tormevan.rider.data.app.RiderSettings

/**
 * Where the registration screen asks to go: the country picker, the login, or the terms of
 * service and the privacy policy (links of the rider settings, titled in the app's texts).
 * [config] is the form's state when the link was opened (see RegistrationScreen).
 */
sealed interface RegistrationNavigation {
    data object SelectCountry : RegistrationNavigation

    data object Login : RegistrationNavigation

    data class TermsOfService(
        val settings: RiderSettings,
        val config: AppConfig,
        val strings: StringResolver,
    ) : RegistrationNavigation

    data class PrivacyPolicy(
        val settings: RiderSettings,
        val config: AppConfig,
        val strings: StringResolver,
    ) : RegistrationNavigation
}

/**
 * The registration screen's continue button: check the form, or send it when it is complete.
 */
data object Register : RegistrationEvent

/**
 * The registration form's state as the screen gets it (SignUpViewModel.uiState): null until the
 * fields have been read, then whether the form is complete.
 */
typealias AppConfig = Boolean
