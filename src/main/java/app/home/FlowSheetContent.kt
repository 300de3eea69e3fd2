package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.core.MenuScreen
import app.location.settings.LocationPermissionViewModel
import app.startup3.StartupFlow
import app.ui.sheet.SheetLayoutState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The home screen's side sheet: the menu for the flow shown (its type names the service whose
 * fleets and pages the menu offers); an item that leaves the screen closes the sheet first.
 */
@Composable
fun FlowSheetContent(
    viewModel: LocationPermissionViewModel,
    scope: CoroutineScope,
    sheetState: SheetLayoutState,
    selectedFlow: MutableState<StartupFlow?>,
) {
    MenuScreen(viewModel, { scope.launch { sheetState.close() } }, selectedFlow.value?.type.orEmpty())
}
