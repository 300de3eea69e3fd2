package bottomsheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.navigation.compose.LocalOwnersProvider

/**
 * Draws [content] (the screens' NavHost) and, over it, the sheet of the top entry of
 * [bottomSheetNavigator]'s back stack, as a modal bottom sheet with that entry's owners (its
 * lifecycle, view models and saved state). Dismissing the sheet pops its entry.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ModalBottomSheetLayout(
    bottomSheetNavigator: BottomSheetNavigator,
    content: @Composable () -> Unit,
) {
    content()
    val backStack by bottomSheetNavigator.sheetBackStack.collectAsState()
    val entry = backStack.lastOrNull() ?: return
    val destination = entry.destination as? BottomSheetDestination ?: return
    val saveableStateHolder = rememberSaveableStateHolder()
    key(entry.id) {
        val sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = destination.args.skipPartiallyExpanded,
            confirmValueChange = { true },
        )
        ModalBottomSheet(
            onDismissRequest = { bottomSheetNavigator.dismiss(entry) },
            sheetState = sheetState,
            properties = ModalBottomSheetProperties(shouldDismissOnBackPress = destination.args.dismissOnBackPress),
        ) {
            entry.LocalOwnersProvider(saveableStateHolder) {
                destination.content.invoke(entry, currentComposer, 0)
            }
        }
    }
}
