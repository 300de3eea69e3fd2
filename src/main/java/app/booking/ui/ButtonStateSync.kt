package app.booking.ui

import androidx.compose.runtime.MutableState
import app.ui.components2.ZoneRepository

internal class ButtonStateSync(
    private val target: String,
    private val service: ZoneRepository,
    private val stateHolder: MutableState<String>
    ) {
    suspend fun sync() {
        val current = stateHolder.value
        // The repository refreshes only when the state changes to something other than BOOK. The
        // new target is stored either way.
        if (target != current && target != "BOOK") {
            service.refresh()
        }
        stateHolder.value = target
    }
}
