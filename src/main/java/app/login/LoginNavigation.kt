package app.login

/**
 * Where the phone sign-in screen asks the navigation to go: the country picker (its flag and
 * calling code buttons) or the registration (its "no account" link).
 */
sealed interface LoginNavigation : LoginEvent {
    /** Opens the country picker. */
    object CountryPicker : LoginNavigation

    /** Leaves the sign-in for the registration. */
    object Registration : LoginNavigation
}
