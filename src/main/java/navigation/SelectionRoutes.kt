package navigation

import app.core.navigateToRoute
import app.core.singleTopNavOptions
import app.navigation.NavigateTo
import tormevan.app.ui.screens.selection.SelectionArgs

/** The request that opens the selection dialog with [args], one copy of it on top. */
fun buildSelectionRoute(args: SelectionArgs): NavigateTo =
    navigateToRoute("selectionRoute/{argumentPlaceholder}", args, singleTopNavOptions())
