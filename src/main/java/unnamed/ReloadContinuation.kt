package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/**
 * Suspends only as long as the sheet's hide call takes.
 */
@OptIn(ExperimentalMaterial3Api::class)
suspend fun reload(viewModel: SheetState) {
    viewModel.hide()
}
