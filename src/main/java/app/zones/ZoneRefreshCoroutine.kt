package app.zones

class ZoneRefreshCoroutine(val zonesFetcher: ZonesFetcher) : suspend () -> Unit {

    /**
     * Forces the store to re-fetch rather than serve cached zones.
     */
    override suspend fun invoke() {
        zonesFetcher.store.refresh()
    }
}
