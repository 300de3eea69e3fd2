package app.quadedor

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.FlashOff
import androidx.compose.material.icons.filled.FlashOn
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.foundation.layout.Arrangement
import coil3.compose.AsyncImage

/**
 * The damage photo screen: the photo that [viewModel] holds once one is taken, over the dark
 * backdrop that the camera shows on. The top bar leaves the screen and switches the flash; once a
 * photo is taken, the bottom bar drops it to take another or hands it to the damage report.
 */
@Composable
fun QuadeDorPhotoScreen(viewModel: QuadeDorViewModel = hiltViewModel()) {
    val photo by viewModel.photoFile.collectAsState()
    val isFlashOn by viewModel.busy.collectAsState()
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
            Row(
                modifier = Modifier.fillMaxWidth().statusBarsPadding().align(Alignment.TopCenter),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                IconButton(onClick = viewModel::onBackButtonClick) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = Color.White)
                }
                IconButton(onClick = viewModel::onFlashButtonClick) {
                    Icon(
                        imageVector = if (isFlashOn) Icons.Filled.FlashOn else Icons.Filled.FlashOff,
                        contentDescription = null,
                        tint = Color.White,
                    )
                }
            }
            if (photo != null) {
                Row(
                    modifier = Modifier.fillMaxWidth().navigationBarsPadding().align(Alignment.BottomCenter),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                ) {
                    IconButton(onClick = viewModel::onRetakeButtonClick) {
                        Icon(Icons.Filled.Refresh, contentDescription = null, tint = Color.White)
                    }
                    IconButton(onClick = viewModel::onAddPhoto) {
                        Icon(Icons.Filled.Check, contentDescription = null, tint = Color.White)
                    }
                }
            }
        }
    }
}
