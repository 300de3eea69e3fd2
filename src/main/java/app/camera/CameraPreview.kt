package app.camera

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.routes.TakePictureAction
import java.io.File

/**
 * The ID scan's camera: the preview of the front or back camera filling the screen, with a photo
 * use case whose flash follows [isFlashOn]. Without the camera permission it asks for it first, and
 * a refusal calls [onPermissionDenied]. Each time [captureRequested] turns true a photo is taken
 * into the files folder's images_tmp and its path is handed to [onImageSaved]; a failed bind or
 * capture goes to [onTakePictureError].
 */
@Composable
fun CameraPreview(
    context: Context,
    isFrontCamera: Boolean,
    isFlashOn: Boolean,
    captureRequested: Boolean,
    onImageSaved: (String) -> Unit,
    onTakePictureError: (Exception) -> Unit,
    onPermissionDenied: () -> Unit,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    var granted by remember {
        mutableStateOf(
            ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED,
        )
    }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { allowed ->
        if (allowed) granted = true else onPermissionDenied()
    }
    LaunchedEffect(Unit) {
        if (!granted) launcher.launch(Manifest.permission.CAMERA)
    }
    if (!granted) return

    val imageCapture = remember { ImageCapture.Builder().build() }
    val loading = remember { mutableStateOf(false) }
    val previewView = remember { PreviewView(context) }
    AndroidView(factory = { previewView }, modifier = Modifier.fillMaxSize())

    val lensFacing = if (isFrontCamera) CameraSelector.LENS_FACING_FRONT else CameraSelector.LENS_FACING_BACK
    DisposableEffect(lifecycleOwner, lensFacing) {
        val future = ProcessCameraProvider.getInstance(context)
        future.addListener({
            try {
                val provider = future.get()
                provider.unbindAll()
                val preview = Preview.Builder().build()
                preview.setSurfaceProvider(previewView.surfaceProvider)
                provider.bindToLifecycle(
                    lifecycleOwner,
                    CameraSelector.Builder().requireLensFacing(lensFacing).build(),
                    preview,
                    imageCapture,
                )
            } catch (e: Exception) {
                onTakePictureError(e)
            }
        }, ContextCompat.getMainExecutor(context))
        onDispose {
            if (future.isDone) {
                runCatching { future.get().unbindAll() }
            }
        }
    }

    LaunchedEffect(isFlashOn) {
        imageCapture.flashMode = if (isFlashOn) ImageCapture.FLASH_MODE_ON else ImageCapture.FLASH_MODE_OFF
    }

    LaunchedEffect(captureRequested) {
        if (captureRequested) {
            // Keeps the photos of the earlier steps (mode 0), so the folder is made here; the front
            // camera's photo is mirrored when it is saved.
            File(context.filesDir, "images_tmp").mkdirs()
            TakePictureAction(
                context,
                0,
                !isFrontCamera,
                imageCapture,
                loading,
                { path -> loading.value = false; onImageSaved(path as String) },
                { error -> onTakePictureError(error as Exception) },
            ).invoke()
        }
    }
}
