/*
 * Forwards page index, page size and optional keyword to rateRide, returning its result.
 */
package app.scooter.ride

suspend fun searchPageJob(repository: VehicleRepository, pageIndex: Int, pageSize: Int, keyword: String?) =
    repository.api.rateRide(pageIndex, pageSize, keyword)
