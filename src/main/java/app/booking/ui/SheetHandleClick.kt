package app.booking.ui

import androidx.compose.material3.SheetValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tormevan.core.ui.components.RentSheetState

/**
 * A tap on the rental sheet's handle: an expanded sheet goes back to its peek height, any other
 * opens fully, animated in [scope].
 */
class SheetHandleClick(
    private val sheetState: RentSheetState,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            if (sheetState.currentValue == SheetValue.Expanded) sheetState.partialExpand() else sheetState.expand()
        }
    }
}
