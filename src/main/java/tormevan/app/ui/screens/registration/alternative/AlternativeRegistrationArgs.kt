/*
 * Holds the one registration token, serialized through a Moshi-generated JSON adapter.
 */
package tormevan.app.ui.screens.registration.alternative

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlternativeRegistrationArgs(val token: String)
