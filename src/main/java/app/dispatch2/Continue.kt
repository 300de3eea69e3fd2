/*
 * Holds the form values that RegisterCoroutine builds the registration request from.
 */
package app.dispatch2

data class Continue(
    val countryCallingCode: String,
    val phoneNumber: String,
    val images: List<String>,
    val agreeToMarketing: Boolean?,
)
