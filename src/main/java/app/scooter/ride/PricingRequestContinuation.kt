package app.scooter.ride

import tormevan.rider.data.vehicle.VehiclePricingResponse

/**
 * Passes every argument through to the pricing endpoint, so any null is handed on to that call as
 * it stands.
 */
@Suppress("RedundantSuspendModifier")
internal suspend fun pricingRequest(
    repository: VehicleRepository,
    vehicleId: Int?,
    vehicleModelId: Int?,
    pickupLocationId: Int?,
    returnLocationId: Int?,
    pickUpDate: String?,
    returnDate: String?,
    bookingId: Int?,
): VehiclePricingResponse = repository.api.fetchPricing(
    vehicleId = vehicleId,
    vehicleModelId = vehicleModelId,
    pickupLocation = pickupLocationId,
    returnLocation = returnLocationId,
    pickupDate = pickUpDate,
    returnDate = returnDate,
    bookingId = bookingId,
)
