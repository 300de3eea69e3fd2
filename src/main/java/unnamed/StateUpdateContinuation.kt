package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

import androidx.compose.runtime.MutableState

/**
 * The state flag makes sure show runs only once while no id is selected.
 */
@OptIn(ExperimentalMaterial3Api::class)
suspend fun stateUpdate(enabled: Boolean, selectedId: Int?, viewModel: SheetState, state: MutableState<Boolean>) {
    if (enabled && selectedId == null && !state.value) {
        viewModel.show()
        // The flag is set after show is called, so it stays false if show throws.
        state.value = true
    }
}
