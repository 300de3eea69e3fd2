/*
 * Holds one required integer, maxExtraWaypoints, which Moshi reads and writes as JSON.
 */
package tormevan.app.ui.screens.taxiwheretogo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TaxiWhereToGoArgs(
    val maxExtraWaypoints: Int
)
