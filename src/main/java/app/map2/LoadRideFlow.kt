/*
 * Builds the zone-fetch arguments from the rider's current preferences, records them on the view
 * model, and wires a CachedFetcher on the IO dispatcher from fetch and refresh coroutines plus a
 * mapper and start hook that share one holder. It then waits for one value from the converted
 * fetcher flow.
 */
package app.map2

import app.fetch.CachedFetcher
import app.ui.payment.FlowConverter
import app.zones.ZoneEntityMapper
import app.zones.ZonesLoadCoroutine
import app.zones.ZoneRefreshCoroutine
import app.zones.ZonesFetchCoroutine
import app.zones.ZonesFetcherArgs
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first

class LoadRideFlow(
    private val viewModel: SharingViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {

        // first() takes only the current preferences; later changes don't rebuild the arguments.
        val riderPrefs = viewModel.riderPreferences.appPreferences.first()
        val args = ZonesFetcherArgs(
            userFleetId = riderPrefs.userFleetId,
            appLanguageCode = riderPrefs.appLanguageCode
        )
        viewModel.zonesArgs = args

        val loader = StateValueSource(args, null)
        val repository = viewModel.zonesRepository
        val fetch = ZonesFetchCoroutine(loader, repository)
        val refresh = ZoneRefreshCoroutine(repository)
        val fetcher = CachedFetcher(fetch, Dispatchers.IO, null, refresh)
        // Shared by the mapper and the updater installed on the fetcher.
        val cachedZones = Ref.ObjectRef<app.preferences.AppPreferencesImpl>()
        // Both hooks are assigned before fetcher.flow is read below.
        fetcher.transform = ZoneEntityMapper(cachedZones, repository)
        fetcher.onStart = ZonesLoadCoroutine(cachedZones, repository)
        // Suspends until the converted flow emits once; that value is discarded.
        FlowConverter.convert(fetcher.flow).first()
    }
}
