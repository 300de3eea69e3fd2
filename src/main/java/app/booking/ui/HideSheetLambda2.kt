package app.booking.ui

import app.ui.components2.ZoneRepository
import kotlinx.coroutines.CoroutineScope

// Collapses the sheet
internal class HideSheetLambda2(private val flow: ZoneRepository): suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		// Collapses regardless of the current state; the coroutine scope parameter goes unused.
		flow.collapse()
	}
}
