/*
 * Wraps the vehicle id in a VehicleIssuesBody and returns reportVehicleIssues' result.
 */
package app.scooter.ride

import tormevan.rider.data.vehicle.VehicleIssuesBody

suspend fun reportVehicleIssueJob(repository: VehicleRepository, vehicleId: Int) =
    repository.api.reportVehicleIssues(VehicleIssuesBody(vehicleId))
