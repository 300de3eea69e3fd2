/*
 * Bundles optional coordinates and area id with a required fleet id.
 */
package app.subscription2

data class SubscriptionFetcherArgs(
  val userLongitude: Double?,
  val userLatitude: Double?,
  val areaId: Int?,
  val fleetId: Int,
)
