/*
 * Holds one controlFlow string; Moshi generates its JSON adapter.
 */
package tormevan.app.ui.screens.garravex

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JoinFleetArgs(
    val controlFlow: String
)
