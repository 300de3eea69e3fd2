package app.map2

import app.zones.ZoneEntityMapper
import app.zones.ZonesFetchCoroutine
import app.zones.ZonesFetcherArgs
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first
import retrofit2.HttpException

/**
 * Loads the sharing zones of the rider's current fleet and language and stores them, after the
 * region changed; the arguments are kept on the view model as the last zones request.
 */
class ZonesRefreshJob(private val viewModel: SharingViewModel) {
    suspend fun run() {
        val preferences = viewModel.timeSource.appPreferences.first()
        val args = ZonesFetcherArgs(preferences.userFleetId, preferences.appLanguageCode)
        viewModel.zonesArgs = args
        val repository = viewModel.zonesRepository
        // The request is the first commit's ZonesFetchCoroutine, its arguments from a StateValueSource.
        // A refused session ends it (the zones fetcher's onUnauthorized, ZoneRefreshCoroutine); any
        // other failed zones call goes to the API's error handling; cancellation is passed on.
        val zones = try {
            ZonesFetchCoroutine(StateValueSource(args, null), repository).invoke()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (e is HttpException && e.code() == 401) repository.store.onUnauthorized() else viewModel.vehicleApi.handleNetworkError(e)
            return
        }
        val preferencesRef = Ref.ObjectRef<app.preferences.AppPreferencesImpl>()
        preferencesRef.element = preferences
        ZoneEntityMapper(preferencesRef, repository).invoke(zones)
    }
}
