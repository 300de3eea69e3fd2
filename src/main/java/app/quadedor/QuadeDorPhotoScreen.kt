package app.quadedor

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.hilt.navigation.compose.hiltViewModel
import app.theme.AppTheme
import coil3.compose.AsyncImage

/**
 * The damage photo screen: the photo that [viewModel] holds once one is taken, over the dark
 * backdrop that the camera shows on, and a progress indicator while the view model is busy.
 */
@Composable
fun QuadeDorPhotoScreen(viewModel: QuadeDorViewModel = hiltViewModel()) {
    val photo by viewModel.photoFile.collectAsState()
    val busy by viewModel.busy.collectAsState()
    Surface(modifier = Modifier.fillMaxSize(), color = Color.Black) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            photo?.let { file ->
                AsyncImage(
                    model = file,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Fit,
                )
            }
            if (busy) {
                CircularProgressIndicator(color = AppTheme.colors.primary)
            }
        }
    }
}
