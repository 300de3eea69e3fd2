/*
 * Wraps the pricing call in a suspend function object. The class captures the repository and every
 * query value when it is built. Each invoke passes those values unchanged to
 * ScooterApi.fetchPricing, so calling it again repeats the same request. Retrofit leaves null
 * values out of the query.
 */
package app.scooter.ride

import tormevan.rider.data.vehicle.VehiclePricingResponse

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

/** The pricing request of one vehicle or model as a fetcher's request. */
class PricingRequestContinuation(
    private val repository: VehicleRepository,
    private val vehicleId: Int?,
    private val vehicleModelId: Int?,
    private val pickupLocationId: Int?,
    private val returnLocationId: Int?,
    private val pickUpDate: String?,
    private val returnDate: String?,
    private val bookingId: Int?,
) : suspend () -> VehiclePricingResponse {
    // Each call sends a new network request, because nothing is stored between invocations.
    override suspend fun invoke(): VehiclePricingResponse =
        pricingRequest(repository, vehicleId, vehicleModelId, pickupLocationId, returnLocationId, pickUpDate, returnDate, bookingId)
}
