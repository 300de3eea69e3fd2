package taxicomment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.navigation.NavigationLocals
import app.taxi2.TaxiRequestRideViewModel
import app.ui.StringResolver
import taxi.comment.CommentResultHandler
import taxi.comment.TaxiAddCommentViewModel

/**
 * Content of the taxi graph's taxiAddComment sheet: the comment editor on the sheet's own view
 * model; its answer goes to the ride request under it (CommentResultHandler), which keeps its
 * view model on its own entry. The taxi routes read their controller from
 * NavigationLocals.LocalBackStack.
 */
object CommentContent {
    @JvmField
    val lambda: @Composable (NavBackStackEntry) -> Unit = { entry ->
        val navController = NavigationLocals.LocalBackStack.current as NavController
        val viewModel: TaxiAddCommentViewModel = hiltViewModel(entry)
        val requestEntry = remember(navController) {
            navController.getBackStackEntry("taxiRequestRideRoute/{argumentPlaceholder}")
        }
        val requestViewModel: TaxiRequestRideViewModel = hiltViewModel(requestEntry)
        val strings = NavigationLocals.LocalNavigator.current as StringResolver
        val onResult = remember(navController, requestViewModel) { CommentResultHandler(navController, requestViewModel) }
        TaxiAddCommentSheet(
            viewModel,
            LocalSoftwareKeyboardController.current,
            strings,
            onResult,
            strings["add.comment.placeholder"],
        )
    }
}
