/*
 * Serializable success result of a ride start: the vehicle, its addons, the ride limit and a
 * control-flow string.
 */
package app.ride

import tormevan.rider.data.vehicle.SharingVehicle
import java.io.Serializable

data class StartRideResultSuccess(
    val vehicle: SharingVehicle,
    val addons: List<Any>,
    val maxRides: Int,
    val controlFlow: String,
) : Serializable
