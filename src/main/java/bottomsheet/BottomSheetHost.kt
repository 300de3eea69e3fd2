package bottomsheet

import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.navigation.compose.LocalOwnersProvider

/**
 * Shows the top sheet of [navigator]'s back stack in a modal bottom sheet, with the entry's
 * lifecycle, view model store and saved state around its content; dismissing the sheet pops it.
 */
@Composable
fun BottomSheetHost(navigator: BottomSheetNavigator) {
    val attached by navigator.attached.collectAsState()
    if (!attached) return
    val backStack by navigator.backStack.collectAsState()
    val entry = backStack.lastOrNull() ?: return
    val destination = entry.destination as BottomSheetDestination
    val saveableStateHolder = rememberSaveableStateHolder()
    // A new sheet state for each entry, so each sheet opens as its settings say.
    key(entry.id) {
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = destination.args.skipPartiallyExpanded)
        ModalBottomSheet(
            onDismissRequest = { navigator.dismiss(entry) },
            sheetState = sheetState,
            properties = ModalBottomSheetProperties(shouldDismissOnBackPress = destination.args.dismissOnBackPress),
        ) {
            entry.LocalOwnersProvider(saveableStateHolder) {
                destination.content?.invoke(entry)
            }
        }
    }
}
