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
) {
    /**
     * The constructor that compiled callers use with a mask: each set bit (bit 0 for vehicleId,
     * bits 2 to 8 for pickupLocation to bookingId) takes that field's default instead of the value
     * given.
     */
    constructor(vehicleId: Int?, vehicleModelId: Int, pickupLocation: Int?, returnLocation: Int?, pickupDate: String?, returnDate: String?, v2Route: Boolean, selectedPackageId: Int, bookingId: Int?, mask: Int, @Suppress("UNUSED_PARAMETER") marker: Any?) : this(
        if (mask and 1 != 0) null else vehicleId,
        vehicleModelId,
        if (mask and 4 != 0) null else pickupLocation,
        if (mask and 8 != 0) null else returnLocation,
        if (mask and 16 != 0) null else pickupDate,
        if (mask and 32 != 0) null else returnDate,
        if (mask and 64 != 0) false else v2Route,
        if (mask and 128 != 0) -1 else selectedPackageId,
        if (mask and 256 != 0) null else bookingId,
    )
}
