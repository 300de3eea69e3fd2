package app.ui.components

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.navigation.compose.LocalOwnersProvider
import app.theme2.Palette
import bottomsheet.BottomSheetDestination
import bottomsheet.BottomSheetNavigator
import bottomsheet.SheetSuspendLambda

/**
 * Shows the top entry of [sheetNavigator] as a modal bottom sheet over the screen, with its
 * destination's content and settings, on the sheets' white with a grey drag handle; dismissing
 * the sheet (a swipe, a tap outside or the back key) closes that entry. Nothing is shown while the
 * navigator has no entry.
 */
@Composable
fun MessageHost(sheetNavigator: BottomSheetNavigator, modifier: Modifier?) {
    val backStack by sheetNavigator.backStack.collectAsState()
    val entry = backStack.lastOrNull() ?: return
    val destination = entry.destination as BottomSheetDestination
    val saveableStateHolder = rememberSaveableStateHolder()
    key(entry.id) {
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = destination.args.skipPartiallyExpanded)
        ModalBottomSheet(
            onDismissRequest = { sheetNavigator.dismiss(entry) },
            modifier = modifier ?: Modifier,
            sheetState = sheetState,
            containerColor = Palette.sheetBackground,
            dragHandle = { BottomSheetDefaults.DragHandle(color = Palette.gray) },
            properties = ModalBottomSheetProperties(shouldDismissOnBackPress = destination.args.dismissOnBackPress),
        ) {
            // The entry owns the content's view models and saved state.
            entry.LocalOwnersProvider(saveableStateHolder) {
                destination.content(entry)
            }
        }
        LaunchedEffect(sheetState) { SheetSuspendLambda(sheetState)(this) }
    }
}
