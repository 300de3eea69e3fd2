/*
 * Suspending callback that calls onUnauthorized on the zones fetcher's store.
 */
package app.zones

import zones.ZonesRepository as ZonesFetcher

class ZoneRefreshCoroutine(val zonesFetcher: ZonesFetcher) : suspend () -> Unit {

    override suspend fun invoke() {
        zonesFetcher.store.onUnauthorized()
    }
}
