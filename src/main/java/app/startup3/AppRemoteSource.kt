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
     * The app load for a location, longitude before latitude; a rejected session goes to the
     * error handler.
     */
    fun loadApp(longitude: Double, latitude: Double): CachedFetcher<LoadApp> =
        CachedFetcher(LoadAppCoroutine(this, longitude, latitude), Dispatchers.IO, null, { flowSyncer.onUnauthorized() })
}
