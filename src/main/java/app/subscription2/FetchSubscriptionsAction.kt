/*
 * Fetches subscriptions by first awaiting the location loader for fleet, area and coordinates,
 * then passing them with the device's default time zone ID to the API.
 */
package app.subscription2

import app.subscription.LocationLoader
import java.util.TimeZone
import tormevan.rider.data.subscription.SubscriptionsResponse

class FetchSubscriptionsAction(private val provider: LocationLoader, private val repository: SubscriptionRepository) {

  suspend operator fun invoke(): SubscriptionsResponse {

    val args = provider.load()

    return repository.api.fetchSubscriptions(
      timezone = TimeZone.getDefault().id,
      fleetId = args.fleetId,
      userLongitude = args.userLongitude,
      userLatitude = args.userLatitude,
      areaId = args.areaId
    )
  }
}
