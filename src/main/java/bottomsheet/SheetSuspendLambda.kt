/*
 * Opens a Material 3 sheet from a suspend block that a caller runs in a coroutine scope.
 */
package bottomsheet

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

/** Suspend block that calls [SheetState.show]. */
class SheetSuspendLambda(val sheetState: SheetState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.show()
    }
}
