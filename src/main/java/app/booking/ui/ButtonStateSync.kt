package app.booking.ui

import androidx.compose.runtime.MutableState
import tormevan.core.ui.components.RentSheetState

internal class ButtonStateSync(
    private val target: String,
    private val service: RentSheetState,
    private val stateHolder: MutableState<String>
    ) {
    suspend fun sync() {
        val current = stateHolder.value
        // The sheet moves to its peek height only when the state changes to something other than
        // BOOK. The new target is stored either way.
        if (target != current && target != "BOOK") {
            service.partialExpand()
        }
        stateHolder.value = target
    }
}
