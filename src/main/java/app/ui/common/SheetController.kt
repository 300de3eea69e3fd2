package app.ui.common

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Opens the subscriptions screen's area picker, a bottom sheet, and closes it again: the screen
 * remembers one controller, and the sheet that it last opened is the one that [dismiss] hides.
 */
@OptIn(ExperimentalMaterial3Api::class)
class SheetController {
    private var scope: CoroutineScope? = null
    private var sheetState: SheetState? = null

    /** Shows the area picker's sheet in [scope]; the picker sits in the sheet on this destination. */
    fun openAreaPicker(scope: CoroutineScope, navController: NavController, sheetState: SheetState) {
        this.scope = scope
        this.sheetState = sheetState
        scope.launch { sheetState.show() }
    }

    /** Hides the sheet that [openAreaPicker] opened; without one, nothing happens. */
    fun dismiss() {
        val sheet = sheetState ?: return
        scope?.launch { sheet.hide() }
    }
}
