package app.scancode

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.camera.CameraContent
import app.scancode.ScanTitleComposable
import app.ui.StringResolver

@Composable
fun ScanCodeContent(
    title: StringResolver,
    onBack: () -> Unit,
    isFlashOn: Boolean,
    onFlashToggle: () -> Unit,
    onClose: () -> Unit,
    onCodeScanned: (String, String) -> Unit,
    flashEnabled: Boolean,
    onTitleChange: () -> Boolean
) {
    Box(Modifier.fillMaxSize()) {
        // The camera's frames are read only while onTitleChange answers true (the scan screen is
        // the current destination); a code read after that is dropped in the callback.
        CameraContent(
            callback = { code, type ->
                if (onTitleChange()) {
                    // A scanned code goes to onCodeScanned with its kind; otherwise it is
                    // dropped.
                    onCodeScanned(code, type)
                } else {
                    Unit
                }
            },
            isFlashOn = isFlashOn,
            onBack = onBack,
            allFormats = flashEnabled, isActive = onTitleChange,
            overlayContent = {
                ScanTitleComposable(
                    title,
                    flashEnabled,
                    onBack,
                    onFlashToggle,
                    isFlashOn,
                    onClose
                )
            }
        )
    }
}
