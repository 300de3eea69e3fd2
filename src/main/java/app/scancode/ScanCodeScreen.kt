package app.scancode

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FlashOff
import androidx.compose.material.icons.filled.FlashOn
import androidx.compose.material.icons.filled.Keyboard
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.theme.AppTheme
import kotlinx.coroutines.flow.StateFlow
import app.ui.components.CameraScreenFrame

/**
 * The code scanner's screen: what [viewModel] holds, its title, whether the flash is on and
 * whether a scanned code is being handled, over the dark backdrop that the camera shows on. Its
 * buttons leave the screen, switch the flash and open the code input sheet; while the screen is
 * started the view model follows whether it is the current destination.
 */
@Composable
fun ScanCodeScreen(viewModel: ScanCodeViewModel = hiltViewModel()) {
    @Suppress("UNCHECKED_CAST")
    val stateFlow = remember(viewModel) { viewModel.config.context as StateFlow<ScanCodeViewState> }
    val state by stateFlow.collectAsState()
    val loading by viewModel.loadingState.collectAsState()
    val texts by viewModel.scope.observe().collectAsState()
    // A scan from a scan button has the code title, any other the QR code title.
    val title = state.title.ifEmpty {
        texts.resolve(if (viewModel.args.enabled) "scan.code.title" else "scan.qr.code.title")
    }
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    LaunchedEffect(lifecycle) {
        viewModel.onLifecycleEvent(lifecycle)
    }
    CameraScreenFrame(
        onBack = viewModel::onBackButtonClick,
        header = {
            Text(text = title, color = Color.White, modifier = Modifier.weight(1f))
        },
    ) {
        IconButton(onClick = viewModel::onFlashButtonClick, enabled = viewModel.args.enabled) {
            Icon(
                imageVector = if (state.isFlashOn) Icons.Filled.FlashOn else Icons.Filled.FlashOff,
                contentDescription = null,
                tint = if (viewModel.args.enabled) Color.White else AppTheme.colors.contentDisabled,
            )
        }
        IconButton(onClick = viewModel::onKeyboardButtonClick) {
            Icon(Icons.Filled.Keyboard, contentDescription = null, tint = Color.White)
        }
        if (loading) {
            CircularProgressIndicator(color = AppTheme.colors.primary)
        }
    }
}
