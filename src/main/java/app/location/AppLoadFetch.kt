package app.location

import app.fetch.CachedFetcher
import app.startup3.AppRemoteSource
import app.startup3.LoadAppCoroutine
import app.startup3.RemoteFlowCollector
import kotlinx.coroutines.Dispatchers
import tormevan.rider.data.app.LoadApp

/**
 * The app's load at the given position, fetched on the IO dispatcher; a rejected session goes to
 * the source's handler.
 */
fun AppRemoteSource.loadApp(longitude: Double, latitude: Double): CachedFetcher<LoadApp> =
    CachedFetcher(
        request = LoadAppCoroutine(this, longitude, latitude),
        dispatcher = Dispatchers.IO,
        onUnauthorized = RemoteFlowCollector(this)
    )
