/*
 * Suspend function object that moves the sheet to its partially expanded state when invoked; the
 * scope argument is unused.
 */
package app.booking.ui

import tormevan.core.ui.components.RentSheetState
import kotlinx.coroutines.CoroutineScope

// Collapses the sheet
internal class HideSheetLambda2(private val flow: RentSheetState, completion: kotlin.coroutines.Continuation<Unit>?): suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		flow.partialExpand()
	}
}
