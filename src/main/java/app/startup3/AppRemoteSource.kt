package app.startup3

import android.content.Context
import core.EventRouter

/**
 * The app-wide server calls (load, languages, current flow) with what they send beside their
 * arguments: the context for device data and the handler of a rejected session.
 */
class AppRemoteSource(
    val context: Context,
    val api: AppApi,
    val flowSyncer: EventRouter
)
