/*
 * Bundles a user's position, its timestamp, fleet id and app language code into one value.
 */
package app.scooter.ride

data class VehicleFetcherArgs(
    val userLongitude: Double?,
    val userLatitude: Double?,
    val userLocationTimestamp: Int,
    val userFleetId: Int,
    val appLanguageCode: String,
)
