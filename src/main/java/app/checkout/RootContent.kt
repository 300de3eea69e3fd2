package app.checkout

import android.widget.Toast
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.navigation.startedFlowCollector
import app.payment.RouteNavigationHandler
import app.startup.StartupViewModel
import bottomsheet.BottomSheetHost
import bottomsheet.BottomSheetNavigator

/**
 * The app's root content: the navigation host of the graph that RouteNavigationHandler builds
 * (kind 7), starting at the splash screen, on the root's NavController, with the graph's bottom
 * sheets over it; while the screen is started, the toasts that the view models send through the
 * startup view model's dispatcher are shown 56 dp above the bottom.
 */
@Composable
fun RootContent(viewModel: StartupViewModel, navController: NavHostController, bottomSheetNavigator: BottomSheetNavigator) {
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val toastState = remember { mutableStateOf<Toast?>(null) }
    val toastOffset = with(LocalDensity.current) { 56.dp.roundToPx() }
    LaunchedEffect(viewModel, lifecycle) {
        viewModel.brandingState.startedFlowCollector(lifecycle, context, toastState, toastOffset)
    }
    NavHost(
        navController = navController,
        startDestination = "splashRoute",
        modifier = Modifier.fillMaxSize(),
    ) {
        RouteNavigationHandler(navController, 7).invoke(this)
    }
    BottomSheetHost(bottomSheetNavigator)
}
