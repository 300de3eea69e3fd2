package app.cydezo

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.hilt.navigation.compose.hiltViewModel
import app.theme.AppTheme
import coil3.compose.AsyncImage
import app.ui.components.CameraScreenFrame

/**
 * The end-of-ride photo screen: the instruction text of the page that [viewModel] is on, the step
 * out of the photos asked for, the page's photo once taken, and a progress indicator while the
 * photos are being sent; its back button leaves the screen.
 */
@Composable
fun CydeZoPhotoScreen(viewModel: FileStorageViewModel = hiltViewModel()) {
    val stateFlow = remember(viewModel) { viewModel.uiState() }
    val state by stateFlow.collectAsState()
    val texts = viewModel.cydeZoArgs.cydeZoTexts
    CameraScreenFrame(
        onBack = viewModel::onBackButtonClick,
        header = {
            Text(text = "${state.currentStep}/${texts.size}", color = Color.White)
        },
    ) {
        texts.getOrNull(state.currentStep - 1)?.let { Text(text = it, color = Color.White) }
        if (state.generalErrorMessage.isNotEmpty()) {
            Text(text = state.generalErrorMessage, color = AppTheme.colors.error)
        }
        Box(modifier = Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.Center) {
            state.image?.let { file ->
                AsyncImage(
                    model = file,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Fit,
                )
            }
            if (state.doneButtonLoading) {
                CircularProgressIndicator(color = AppTheme.colors.primary)
            }
        }
    }
}
