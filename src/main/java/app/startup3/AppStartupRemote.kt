package app.startup3

import android.content.Context
import app.fetch.CachedFetcher
import core.EventRouter
import kotlinx.coroutines.Dispatchers
import tormevan.core.data.app.OpenAppImpl

/**
 * The server call made when the app opens, with the context for device data and the handler of
 * a rejected session.
 */
class AppStartupRemote(
    val context: Context,
    val api: AppApi,
    val flowSyncer: EventRouter
) {

    /**
     * The open-app call (user/open/app) with its answer, fetched on the IO dispatcher; a rejected
     * session and a failed call go to [flowSyncer].
     */
    fun openApp(): CachedFetcher<OpenAppImpl> = CachedFetcher(
        request = OpenAppCoroutine(this),
        dispatcher = Dispatchers.IO,
        onUnauthorized = StartupFlowCollector(this),
    ).apply { onError = flowSyncer::handleNetworkError }
}
