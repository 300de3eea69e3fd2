package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/**
 * Reset calls the same hide method as reload and refresh.
 */
@OptIn(ExperimentalMaterial3Api::class)
suspend fun reset(viewModel: SheetState) {
    viewModel.hide()
}
