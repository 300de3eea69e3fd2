/*
 * Passes the selected id to pauseVehicle and returns that call's result.
 */
package app.booking.ui

suspend fun BookingViewModel2.saveSelectedStation(selectedId: Int): Any? {
    return configRepository.pauseVehicle(selectedId)
}
