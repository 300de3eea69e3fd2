/*
 * Lays out the photo screen: a dismissible banner with the localized report.damage.add.photo title
 * above a camera area with rounded top corners. One remembered ImageCapture goes to CameraContent
 * through its cameraSelector lambda and also to PhotoRetakeContent, which receives the preview
 * file, every callback and a shared extraction flag. Camera corner markers show only while capture
 * is allowed and no preview exists. When a preview file arrives, the flag is reset to false.
 */
package app.quadedor

import android.content.Context
import android.util.Size
import androidx.camera.core.ImageCapture
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui.StringResolver as Localization
import app.camera.CameraContent
import app.ui.components.InfoBanner
import app.ui.util.resolveString
import tormevan.app.ui.screens.quadedor.QuadeDorArgs
import java.io.File

@Composable
fun QuadeDorContent(
    localization: Localization,
    onDismiss: () -> Unit,
    allowCapture: Boolean,
    photoPreview: File?,
    onCameraClosed: () -> Unit,
    onRetake: () -> Unit,
    onConfirm: () -> Unit,
    context: Context,
    args: QuadeDorArgs,
    onPhotoTaken: (String) -> Unit,
    onCaptureError: (Exception) -> Unit,
    onSkip: () -> Unit
) {
    Column {
        val title = resolveString(localization, "report.damage.add.photo")
        InfoBanner(text = title, onDismiss)

        Box(
            Modifier
                .padding(top = 10.dp)
                .fillMaxSize()
                .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
        ) {
            // remember keeps a single ImageCapture across recompositions. It saves JPEG at quality
            // 75 and asks for a 1050x1400 resolution with fallback rule 3.
            val imageCapture = remember { ImageCapture.Builder()
                .setJpegQuality(75)
                .setResolutionSelector(
                    ResolutionSelector.Builder()
                        .setResolutionStrategy(ResolutionStrategy(Size(1050, 1400), 3))
                        .build()
                )
                .build() }

            // Passed to PhotoRetakeContent as mutable state; in this composable it is only ever
            // reset to false.
            val extractionState = remember { mutableStateOf(false) }

            // Example: allowCapture true and a null preview gives true; once a photo exists the
            // corners hide, even if capture stays allowed.
            val camIsReady = allowCapture && photoPreview == null
            CameraContent(
                content = {
                    PhotoRetakeContent(
                        localization,
                        photoPreview,
                        onRetake,
                        title,
                        onConfirm,
                        context,
                        args,
                        imageCapture,
                        onPhotoTaken,
                        onCaptureError,
                        onSkip,
                        allowCapture,
                        extractionState
                    )
                },
                cameraSelector = { imageCapture },
                isPhotoMode = true,
                isCornersVisible = camIsReady,
                onClose = onCameraClosed,
                showFrame = true
            )

            // Keyed on photoPreview, so it runs again whenever a different file or null is passed;
            // only a non-null file clears the flag.
            LaunchedEffect(photoPreview) {
                if (photoPreview != null) {
                    extractionState.value = false
                }
            }
        }
    }
}
