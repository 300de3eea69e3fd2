package bottomsheet

import androidx.compose.material3.SheetState as SheetStateHolder
import app.state.MutableStateValue
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.CancellationException

/** Hides the sheet, then publishes [entry] to the state, also when hiding is cancelled. */
class StateUpdateLambda(
    val sheetState: SheetStateHolder,
    val entry: NavBackStackEntry,
) : suspend (MutableStateValue) -> Unit {
    /**
     * The entry is set on every path: after a normal hide, after a cancelled hide, and before
     * rethrowing any other failure.
     */
    override suspend fun invoke(state: MutableStateValue) {
        try {
            sheetState.hide()
        } catch (e: CancellationException) {
            // Cancellation is swallowed; the entry is still published below
        } catch (th: Throwable) {
            // Set before rethrowing so a failing hide still leaves the state pointing at the
            // entry.
            state.setValue(entry)
            throw th
        }
        state.setValue(entry)
    }
}
