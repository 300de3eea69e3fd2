/*
 * The callback reports online whenever the vehicle status differs from "RIDE".
 */
package app.booking.ui

fun RideModeNotifier(callback: (isOnline: Boolean) -> Unit, settings: VehicleCard) {
    callback(settings.status != "RIDE")
}
