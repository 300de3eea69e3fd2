package app.scancode

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.camera.CameraContent
import app.scancode.ScanTitleComposable
import app.ui.util.StringResolver

@Composable
fun ScanCodeContent(
    innerContent: (String, Boolean) -> Unit,
    enabled: Boolean,
    onCodeScanned: () -> Unit,
    isFlashOn: Boolean,
    onBack: () -> Unit,
    onTitleChange: StringResolver,
    onFlashToggle: () -> Unit,
    onClose: () -> Unit
) {
    Box(Modifier.fillMaxSize()) {
        // The camera is never paused here; whether scans are used is decided by enabled inside the
        // callback.
        CameraContent(
            callback = { code ->
                if (enabled) {
                    // When enabled, a scanned code goes to innerContent with false for the
                    // scan-button flag; otherwise only onCodeScanned fires and the code is
                    // dropped.
                    innerContent(code, false)
                } else {
                    onCodeScanned()
                }
            },
            isFlashOn = isFlashOn,
            onBack = onBack,
            isPaused = false,
            overlayContent = {
                ScanTitleComposable(
                    title = onTitleChange,
                    isFlashOn = isFlashOn,
                    onBack = onBack,
                    toggleFlash = onFlashToggle,
                    dismissButtonVisible = enabled,
                    onDismissButtonClick = onClose
                )
            }
        )
    }
}
