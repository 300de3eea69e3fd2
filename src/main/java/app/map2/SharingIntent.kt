package app.map2

import tormevan.rider.data.vehicle.SharingVehicle

/**
 * Intents that the sharing screens send to the map through the view model's intent channel.
 */
sealed interface SharingIntent {
    /** Asks the map to reload the vehicles and the state around them. */
    data object Ping : SharingIntent

    /** Moves the camera back to the rider's location. */
    data object ReCenterMap : SharingIntent

    data class VehicleMarkerClicked(val vehicle: SharingVehicle) : SharingIntent
}
