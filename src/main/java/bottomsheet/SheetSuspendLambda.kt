package bottomsheet

import app.render.SheetStateHolder
import kotlinx.coroutines.CoroutineScope

/** Suspend block that calls [SheetStateHolder.show]. */
class SheetSuspendLambda(val sheetState: SheetStateHolder) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until the sheet's show call returns; the scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.show()
    }
}
