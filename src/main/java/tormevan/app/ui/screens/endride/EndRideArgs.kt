/*
 * Immutable value of five fields in which only title may be null, serialized by
 * EndRideArgsJsonAdapter.
 */
package tormevan.app.ui.screens.endride

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EndRideArgs(
    val controlFlow: String,
    val vehicleId: Int,
    val title: String?,
    val cydeZoTexts: List<String>,
    val damageReportingEnabled: Boolean,
)
