package app.camera

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.UseCase
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import app.compat.calls.rememberComposableLambda
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import app.conversation.ui.ScanCallback
import app.scancode.BarcodeAnalyzer
import java.util.concurrent.Executor

/**
 * The camera of the capture and scan screens, CameraScreenKt.CameraContent (on PreRideViewModel):
 * the preview filling the screen, with the use case that [cameraSelector] makes for the main
 * executor bound beside it (the photo capture, or the frames' analysis), on the back camera when
 * [isPhotoMode] is set. The torch follows [isCornersVisible] where the camera has a flash unit.
 * Without the camera permission it asks for it; a refusal calls [onClose], or shows the camera
 * access alert when [showFrame] is set; no usable camera opens the no-camera dialog. [content]
 * gives the overlay drawn over the preview, a composable of the box with whether the device has
 * both a back and a front camera, whether the bound camera has a flash unit and the box's width.
 */
@Composable
fun CameraContent(
    content: () -> Any,
    cameraSelector: (Executor) -> UseCase,
    isPhotoMode: Boolean,
    isCornersVisible: Boolean,
    onClose: () -> Unit,
    showFrame: Boolean,
) {
    val overlay = rememberComposableLambda(-1409412913, currentComposer, content()) as ComposableLambda
    CameraScreenKt.CameraContent(overlay, cameraSelector, isPhotoMode, isCornersVisible, onClose, showFrame, null, currentComposer, 0, 0)
}

/**
 * The code scanner's camera: the back camera's preview, its frames read by [BarcodeAnalyzer] (QR
 * codes, and Aztec codes too when [allFormats] is set) while [isActive] answers true; the first
 * code of a frame goes to [callback] with its kind. The torch follows [isFlashOn]. A refused
 * camera permission leaves through [onBack]. [overlayContent] gives the overlay, as
 * [CameraContent]'s content.
 */
@Composable
fun CameraContent(
    callback: (String, String) -> Unit,
    isFlashOn: Boolean,
    onBack: () -> Unit,
    allFormats: Boolean,
    isActive: () -> Boolean,
    overlayContent: () -> Any,
) {
    val currentCallback by rememberUpdatedState(callback)
    val currentIsActive by rememberUpdatedState(isActive)
    val analysis: (Executor) -> UseCase = remember(allFormats) {
        { executor ->
            val scanCallback = object : ScanCallback {
                override val onCodeScanned: (String, String) -> Unit = { code, type -> currentCallback(code, type) }
            }
            ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()
                .also { it.setAnalyzer(executor, BarcodeAnalyzer(scanCallback, allFormats) { currentIsActive() }) }
        }
    }
    CameraContent(
        content = overlayContent,
        cameraSelector = analysis,
        isPhotoMode = true,
        isCornersVisible = isFlashOn,
        onClose = onBack,
        showFrame = false,
    )
}
