/*
 * Lays out one step of a photo capture flow: a header whose title and subtitle the resolver looks
 * up for the given step, then a camera area with rounded top corners. One ImageCapture use case is
 * created and kept for the life of the composition. CameraFrame receives it through a callback
 * that appends it to a use-case list, and CameraControls receives the same instance along with the
 * step, the cropped file and the torch, flash and capture callbacks. A runPreviewAnimation flag is
 * shared with CameraControls and is cleared here whenever a cropped file arrives.
 */
package app.routes

import android.content.Context
import android.util.Size
import androidx.camera.core.ImageCapture
import androidx.camera.core.UseCase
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
import app.camera.CameraControls
import app.camera.CameraFrame
import app.strings.StringResolver
import app.ui.components.ImageStepHeader
import java.io.File

@Composable
internal fun PhotoCaptureContent(
    resolver: StringResolver,
    step: Int,
    onTitleInfoClick: () -> Unit,
    croppedImageFile: File?,
    isImageFrontFacing: Boolean,
    openCamera: Boolean,
    onOpenCamera: () -> Unit,
    position: Int,
    toggleCamera: () -> Unit,
    isTorchEnabled: Boolean,
    onBindImageCapture: () -> Unit,
    onToggleFlash: () -> Unit,
    context: Context,
    onTakePicture: (Boolean) -> Unit,
    onError: (Throwable) -> Unit,
    onCropEnabled: () -> Unit,
) {
    Column(modifier = Modifier) {
        // Keys are built from the step number, so step 2 reads signup.image.title.2 and
        // signup.image.subtitle.2. Both lookups rerun only when resolver or step changes.
        val title = remember(resolver, step) { resolver.getString("signup.image.title.$step") }
        val subtitle = remember(resolver, step) { resolver.getString("signup.image.subtitle.$step") }
        ImageStepHeader(title, subtitle, onTitleInfoClick)
        // CameraControls gets this MutableState object itself rather than its current value, so
        // this composable and the controls share one flag that survives recomposition.
        val runPreviewAnimation = remember { mutableStateOf(value = false) }
        // The camera area starts 18 dp below the header and fills the rest of the space. Only its
        // top two corners are rounded, and the clip keeps the preview inside that shape.
        Box(
            modifier = Modifier
                .padding(top = 18.dp)
                .fillMaxSize()
                .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
        ) {
            // The remember has no keys, so every recomposition reuses one ImageCapture instance:
            // the one added to CameraFrame's use-case list and the one handed to CameraControls.
            val imageCapture = remember {
                // 1050 by 1400 is a 3:4 portrait size. The second argument of ResolutionStrategy
                // is the fallback rule CameraX applies when that exact size is unavailable.
                ImageCapture.Builder()
                    .setResolutionSelector(
                        ResolutionSelector.Builder()
                            .setResolutionStrategy(ResolutionStrategy(Size(1050, 1400), 3))
                            .build()
                    )
                    .build()
            }
            // The positional arguments are the controls content, the use-case callback, whether to
            // open the camera, a flag that is true only while the front camera is chosen and no
            // cropped file exists yet, the open-camera callback, and true.
            CameraFrame(
                {
                    CameraControls(
                        resolver,
                        croppedImageFile,
                        step,
                        position,
                        toggleCamera,
                        isTorchEnabled,
                        onBindImageCapture,
                        onToggleFlash,
                        context,
                        openCamera,
                        imageCapture,
                        onTakePicture,
                        onError,
                        onCropEnabled,
                        isImageFrontFacing,
                        runPreviewAnimation
                    )
                },
                remember(imageCapture) { { useCases: MutableList<UseCase> -> useCases += imageCapture } },
                openCamera,
                isImageFrontFacing && croppedImageFile == null,
                onOpenCamera,
                true
            )
        }
        // The effect is keyed on the file, so it reruns each time a different cropped file is set.
        // A change back to null leaves the flag as it is, so this block only ever clears it.
        LaunchedEffect(croppedImageFile) {
            if (croppedImageFile != null) {
                runPreviewAnimation.value = false
            }
        }
    }
}
