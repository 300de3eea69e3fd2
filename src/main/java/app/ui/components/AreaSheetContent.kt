package app.ui.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tormevan.rider.data.subscription.SubscriptionsResponse

/**
 * The subscriptions page's area sheet: the response's areas, one row each. A picked area starts
 * hiding the sheet and then goes to [onAreaClick] by its id (the pick does not wait for the
 * sheet); a dismiss hides the sheet. A missing response or area list gives an empty picker.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AreaSheetContent(
    response: SubscriptionsResponse?,
    scope: CoroutineScope,
    sheetState: SheetState,
    onAreaClick: (Int) -> Unit,
) {
    val areas = response?.areas
    // Each area becomes an id and name pair; the list is kept until the area list changes.
    val items = remember(areas) { areas?.map { Pair(it.id, it.name) } ?: emptyList() }
    val onAreaSelected: (Int) -> Unit = remember(scope, sheetState, onAreaClick) {
        { areaId ->
            scope.launch { sheetState.hide() }
            onAreaClick(areaId)
        }
    }
    val onDismiss: () -> Unit = remember(scope, sheetState) {
        { scope.launch { sheetState.hide() } }
    }
    SubscriptionAreaSelector(items, onAreaSelected, onDismiss)
}
