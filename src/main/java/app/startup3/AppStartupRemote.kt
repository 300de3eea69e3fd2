package app.startup3

import android.content.Context
import core.EventRouter

/**
 * The server call made when the app opens, with the context for device data and the handler of
 * a rejected session.
 */
class AppStartupRemote(
    val context: Context,
    val api: AppApi,
    val flowSyncer: EventRouter
)
