package app.booking.ui

import tormevan.core.ui.components.RentSheetState
import kotlinx.coroutines.CoroutineScope

internal class ShowSheetLambda(
	private val flow: RentSheetState,
): suspend (CoroutineScope) -> Unit {
	/**
	 * Leaves the sheet in its current state while still running the animation.
	 */
	override suspend fun invoke(scope: CoroutineScope) {
		// Animates the sheet to its current value
		flow.animateTo(flow.currentValue)
	}
}
