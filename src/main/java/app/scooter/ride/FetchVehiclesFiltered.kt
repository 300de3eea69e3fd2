package app.scooter.ride

suspend fun VehicleRepository.fetchVehiclesFiltered(
    fleetId: Int,
    languageCode: String?,
    userLatitude: Double?,
    userLongitude: Double?,
    searchQuery: String?,
    minYear: Int?,
    maxYear: Int?
): Any {
    // teenageMode is always sent as 0. The nullable filters, including minYear and maxYear, are
    // forwarded without checking that minYear is below maxYear.
    return api.fetchStatusByQrCode(
        fleetId = fleetId,
        languageCode = languageCode,
        teenageMode = 0,
        userLatitude = userLatitude,
        userLongitude = userLongitude,
        searchQuery = searchQuery,
        minYear = minYear,
        maxYear = maxYear
    )
}
