package app.conversation.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A sheet's item chosen (kind 8 of the merged app.conversation.ui.MultiActionLambda): the sheet's
 * hiding is launched in [scope], then [onSelect] gets the index at once, without waiting for it.
 */
@OptIn(ExperimentalMaterial3Api::class)
class HideSheetAndSelect(
    private val scope: CoroutineScope,
    private val onSelect: (Int) -> Unit,
    private val sheetState: SheetState,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        scope.launch { sheetState.hide() }
        onSelect(index)
    }
}
