/*
 * Sign-up event that carries a single token string.
 */
package app.ui.wrappers

data class AlternativeRegistration(
    val token: String,
) : SignUpEvent
