/*
 * Builds a VehicleRingBody from the id and optional coordinates, passing nulls through unchanged,
 * and returns what ringVehicle yields.
 */
package app.scooter.ride

import tormevan.rider.data.vehicle.VehicleRingBody

suspend fun ringVehicleJob(repository: VehicleRepository, vehicleId: Int, latitude: Double?, longitude: Double?) =
    repository.api.ringVehicle(
        VehicleRingBody(
            vehicleId = vehicleId,
            latitude = latitude,
            longitude = longitude
        )
    )
