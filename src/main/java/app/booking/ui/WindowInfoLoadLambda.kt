package app.booking.ui

import app.ui.components2.ZoneRepository

/**
 * Collapses the sheet; the scope parameter is unused.
 */
class WindowInfoLoadLambda(private val windowInfo: ZoneRepository) {
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) { windowInfo.collapse() }
}
