package tormevan.app.ui.screens.vehiclepricing

import com.squareup.moshi.JsonClass

/**
 * Only vehicleModelId is required when parsing; every other field falls back to the default shown
 * here.
 */
@JsonClass(generateAdapter = true)
data class VehiclePricingArgs(
    val vehicleId: Int? = null,
    val vehicleModelId: Int,
    val pickupLocation: Int? = null,
    val returnLocation: Int? = null,
    val pickupDate: String? = null,
    val returnDate: String? = null,
    val v2Route: Boolean = false,
    val selectedPackageId: Int = -1,
    val bookingId: Int? = null
)
