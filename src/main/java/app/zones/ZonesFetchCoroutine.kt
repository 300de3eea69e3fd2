/*
 * Gets the current ZonesFetcherArgs by calling argsSource as a suspend function, then requests the
 * zones for its fleet id.
 */
package app.zones

import app.map2.StateValueSource
import zones.ZonesRepository as ZonesFetcher
import tormevan.rider.data.map.Zones

class ZonesFetchCoroutine(
    val argsSource: StateValueSource,
    val zonesFetcher: ZonesFetcher,
) : suspend () -> Zones {

    override suspend fun invoke(): Zones {
        // A source yielding anything other than ZonesFetcherArgs fails here with
        // ClassCastException; appLanguageCode is not used.
        val args = (argsSource as suspend () -> Any?)() as ZonesFetcherArgs
        return zonesFetcher.zonesApi.fetchZones(args.userFleetId)
    }
}
