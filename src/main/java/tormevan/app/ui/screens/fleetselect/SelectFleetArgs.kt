/*
 * Holds one controlFlow string; Moshi generates its JSON adapter.
 */
package tormevan.app.ui.screens.fleetselect

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelectFleetArgs(
    val controlFlow: String
)
