/*
 * Carries one vehicle id as a screen argument, converted by Moshi.
 */
package tormevan.app.ui.screens.reportdamage

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReportDamageArgs(val vehicleId: Int)
