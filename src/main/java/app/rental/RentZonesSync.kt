package app.rental

import app.preferences.AppPreferencesRepository
import app.zone.dao.ZoneDao
import core.EventRouter
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first
import retrofit2.HttpException

/**
 * Loads the rental zones (the rental locations and the zones drawn on the rental map) of the
 * rider's rental fleet in the app's language and stores them with the load's time, language and
 * fleet. Zones stored for the same language and fleet are kept; a stored time of 0 marks them as
 * outdated.
 */
class RentZonesSync(
    @JvmField val rentApi: RentApi,
    @JvmField val zoneRepository: ZoneDao,
    @JvmField val preferencesRepository: AppPreferencesRepository,
    @JvmField val zoneRefresher: EventRouter,
) {
    suspend fun load() {
        val stored = preferencesRepository.appPreferences.first()
        if (stored.rentalZoneUpdateTimestamp != 0L &&
            stored.rentalZoneLanguageCode == stored.appLanguageCode &&
            stored.rentalZoneFleetId == stored.rentalFleetId
        ) return
        val languageCode = Ref.ObjectRef<String>()
        val fleetId = Ref.ObjectRef<Int>()
        readRentalPreferences(languageCode, fleetId)
        // A refused session renews it; any other failure goes to the error dialogs.
        val res = try {
            rentApi.getRentZones(fleetId.element, "RENTAL")
        } catch (e: CancellationException) {
            throw e
        } catch (e: HttpException) {
            if (e.code() == 401) refreshZones() else zoneRefresher.handleNetworkError(e)
            return
        } catch (e: Exception) {
            zoneRefresher.handleNetworkError(e)
            return
        }
        saveRentZones(res, languageCode, fleetId)
    }
}
