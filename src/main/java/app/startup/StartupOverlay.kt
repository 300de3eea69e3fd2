package app.startup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.theme2.Palette
import app.ui.components.AppText
import app.ui.components.LoadingIndicator
import app.ui.util.resolveString

/**
 * What covers the root content while the app starts: the start screen's look (the app's name and
 * a spinner on the brand color), until the navigation host has taken its first route
 * ([navigationReady]); the root content fades it out then.
 */
@Composable
fun StartupOverlay(viewModel: StartupViewModel, navigationReady: MutableState<Boolean>) {
    val strings by viewModel.localization.observe().collectAsStateWithLifecycle()
    Box(modifier = Modifier.fillMaxSize().background(Palette.navy)) {
        AppText(
            text = resolveString(strings, "app_name"),
            modifier = Modifier.align(Alignment.TopCenter).padding(top = 160.dp),
            color = Palette.white,
            fontSize = 28.sp,
        )
        if (!navigationReady.value) {
            LoadingIndicator(color = Palette.accent)
        }
    }
}
