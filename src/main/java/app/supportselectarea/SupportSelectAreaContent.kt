package app.supportselectarea

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.core.SupportUi
import app.navigation.NavigationLocals
import app.payment.RouteNavigationHandler
import app.screen.SupportViewModel

/**
 * Content of the supportSelectAreaRoute sheet: the support area selector. It shares the view model
 * of the support screen below it, so a chosen area reloads that screen; the sheet's close request
 * (CloseSelectArea) goes to the graph's handler of kind 5, which pops the sheet.
 */
object SupportSelectAreaContent {
    @JvmField
    val content: @Composable (NavBackStackEntry) -> Unit = { entry ->
        val navController = NavigationLocals.LocalBackStack.current as NavController
        val supportEntry = remember(entry) {
            navController.getBackStackEntry("supportRoute/{argumentPlaceholder}")
        }
        val viewModel: SupportViewModel = hiltViewModel(supportEntry)
        val onNavigate = remember(navController) { RouteNavigationHandler(navController, 5) }
        SupportUi.SupportAreasContent(viewModel, onNavigate, currentComposer, 0)
    }
}
