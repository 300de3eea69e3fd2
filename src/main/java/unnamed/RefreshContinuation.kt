package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/**
 * Refresh calls the same hide method as reload.
 */
@OptIn(ExperimentalMaterial3Api::class)
suspend fun refresh(viewModel: SheetState) {
    viewModel.hide()
}
