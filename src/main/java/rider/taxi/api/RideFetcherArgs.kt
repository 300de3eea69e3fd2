/*
 * Immutable value of a nullable ride id and a waypoints flag, compared by value.
 */
package rider.taxi.api

data class RideFetcherArgs(
    val rideId: Int?,
    val routeWaypointsRequired: Boolean
)
