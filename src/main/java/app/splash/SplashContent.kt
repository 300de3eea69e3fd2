package app.splash

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import app.theme2.Palette
import app.ui.components.AppText
import app.ui.components.LoadingIndicator
import app.ui.util.resolveString
import app.ui.viewmodel.ScopedStateViewModel

/** Content of the splashRoute destination, the graph's start: shown while the app starts up. */
object SplashContent {
    @JvmField
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        SplashScreen()
    }
}

/**
 * The start screen: the app's name and a spinner on the brand color, while the root view model
 * loads the start data and then leaves for registration or home.
 */
@Composable
fun SplashScreen(viewModel: ScopedStateViewModel = hiltViewModel()) {
    val strings by viewModel.localization.observe().collectAsStateWithLifecycle()
    Box(modifier = Modifier.fillMaxSize().background(Palette.navy)) {
        AppText(
            text = resolveString(strings, "app_name"),
            modifier = Modifier.align(Alignment.TopCenter).padding(top = 160.dp),
            color = Palette.white,
            fontSize = 28.sp,
        )
        LoadingIndicator(color = Palette.accent)
    }
}
