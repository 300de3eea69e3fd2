package app.startup3

import android.content.Context
import app.fetch.CachedFetcher
import core.EventRouter
import kotlinx.coroutines.Dispatchers
import tormevan.rider.data.app.LoadApp

/**
 * The app-wide server calls (load, languages, current flow) with what they send beside their
 * arguments: the context for device data and the handler of a rejected session.
 */
class AppRemoteSource(
    val context: Context,
    val api: AppApi,
    val flowSyncer: EventRouter
) {

    /**
     * The app's configuration at the rider's position (user/load/app), fetched on the IO
     * dispatcher; a rejected session goes to [flowSyncer].
     */
    fun loadApp(longitude: Double, latitude: Double): CachedFetcher<LoadApp> = CachedFetcher(
        request = LoadAppCoroutine(this, longitude, latitude),
        dispatcher = Dispatchers.IO,
        onUnauthorized = RemoteFlowCollector(this),
    )
}
