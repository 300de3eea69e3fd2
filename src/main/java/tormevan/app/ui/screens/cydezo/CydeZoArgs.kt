/*
 * Immutable value of four required fields, serialized by CydeZoArgsJsonAdapter; none of them may
 * be null.
 */
package tormevan.app.ui.screens.cydezo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CydeZoArgs(
    val controlFlow: String,
    val vehicleId: Int,
    val cydeZoTexts: List<String>,
    val damageReportingEnabled: Boolean,
)
