/*
 * Extension on RentZonesSync that only calls zoneRefresher.onUnauthorized().
 */
package app.rental

internal suspend fun RentZonesSync.refreshZones() {
    zoneRefresher.onUnauthorized()
}
