package zones

import app.preferences.AppPreferencesRepository
import app.zone.dao.ZoneDao
import app.zones.ZonesApi
import core.EventRouter

/**
 * The session's zones (session binding 6): the zones call of [zonesApi], the stored preferences
 * that record the loaded zones' version, and the rider database that keeps them.
 */
class ZonesRepository(
    @JvmField val zonesApi: ZonesApi,
    @JvmField val preferencesRepository: AppPreferencesRepository,
    @JvmField val zoneDao: ZoneDao,
    @JvmField val eventRouter: EventRouter,
) {
    /**
     * What renews the session when a zones call is refused: the zones loaders' refresh is its
     * onUnauthorized.
     */
    val store: EventRouter
        get() = eventRouter

    /** Removes the stored sharing zones, before the zones of another region are loaded. */
    suspend fun clear() {
        zoneDao.deleteZones("SHARING")
    }
}
