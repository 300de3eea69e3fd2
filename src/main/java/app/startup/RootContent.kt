package app.startup

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.navigation.RootNavHost
import app.navigation.startedFlowCollector
import app.ui.components.MessageHost
import bottomsheet.BottomSheetNavigator

/**
 * The app's root body under the brand theme (QuestionnaireScreenLambda's kind 1): the host of the
 * navigation graph, the host of its bottom sheets and, until the start state and the navigation
 * host are both ready, the start overlay, which then fades out after a short delay. The test tags
 * below are exposed as resource ids, so tools outside Compose find them.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun RootContent(
    navController: NavController,
    sheetNavigator: BottomSheetNavigator,
    startupState: State<Boolean>,
    navigationReady: MutableState<Boolean>,
    viewModel: StartupViewModel,
) {
    // The dispatcher's toasts show 56 dp above the bottom while the screen is started.
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val toastState = remember { mutableStateOf<Toast?>(null) }
    val yOffset = with(LocalDensity.current) { 56.dp.roundToPx() }
    LaunchedEffect(viewModel.brandingState, lifecycle) {
        viewModel.brandingState.startedFlowCollector(lifecycle, context, toastState, yOffset)
    }
    Box(Modifier.semantics { testTagsAsResourceId = true }) {
        // The controller is the one that rememberNavController made.
        RootNavHost(null, navController as NavHostController)
        MessageHost(sheetNavigator, null)
        AnimatedVisibility(
            visible = !startupState.value || !navigationReady.value,
            enter = fadeIn(tween(durationMillis = 0)),
            exit = fadeOut(tween(durationMillis = 1, delayMillis = 300)),
        ) {
            StartupOverlay(viewModel, navigationReady)
        }
    }
}
