/*
 * The phone sign-in choice, carrying the calling code, the number and the number-change callback.
 */
package app.login

data class ContinueWithPhone(
    val countryCallingCode: String,
    val phoneNumber: String,
    val onPhoneNumberChange: (String) -> Unit
) : SignInMethod
