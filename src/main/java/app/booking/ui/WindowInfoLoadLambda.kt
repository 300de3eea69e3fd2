/*
 * A suspending block that moves the rent sheet to its partially expanded state and ignores the
 * scope argument.
 */
package app.booking.ui

import tormevan.core.ui.components.RentSheetState

class WindowInfoLoadLambda(private val windowInfo: RentSheetState, completion: kotlin.coroutines.Continuation<Unit>?): suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) { windowInfo.partialExpand() }
}
