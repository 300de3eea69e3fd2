/*
 * Immutable data carrier converted to and from JSON by a generated Moshi adapter; its last three
 * properties fall back to defaults when omitted.
 */
package tormevan.app.ui.screens.startride

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StartRideArgs(
    val controlFlow: String,
    val vehicleId: Int,
    val vehicleModelId: Int,
    val title: String?,
    val paymentMethodId: String?,
    val addonsIds: List<Int> = emptyList(),
    val pricingPackageId: Int? = null,
    val bookingId: Int? = null
)
