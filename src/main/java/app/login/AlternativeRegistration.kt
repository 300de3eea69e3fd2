/*
 * A login event that carries a single token string.
 */
package app.login

data class AlternativeRegistration(val token: String) : LoginEvent
