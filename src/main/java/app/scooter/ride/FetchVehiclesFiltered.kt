package app.scooter.ride

suspend fun VehicleRepository.fetchVehiclesFiltered(
    vehicleId: Int,
    qrCode: String?,
    userLatitude: Double?,
    userLongitude: Double?,
    paymentMethodId: String?,
    pricingPackageId: Int?,
    bookingId: Int?
): Any {
    // ending_ride is always sent as 0: the vehicle's status before a ride. The nullable values are
    // forwarded as given.
    return api.fetchStatusByQrCode(
        vehicleId = vehicleId,
        qrCode = qrCode,
        endingRide = 0,
        userLatitude = userLatitude,
        userLongitude = userLongitude,
        paymentMethodId = paymentMethodId,
        pricingPackageId = pricingPackageId,
        bookingId = bookingId
    )
}
