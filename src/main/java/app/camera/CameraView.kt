package app.camera

import android.Manifest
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.cydezo.PhotoCaptureCallback
import app.navigation.NavigationDispatcher
import app.navigation.ToastData
import app.ui.StringResolver
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File
import timber.log.Timber

/**
 * The photo camera of the capture screens: the back camera's preview filling the screen, with a
 * photo use case whose flash follows [flashOn]. Without the camera permission it asks for it
 * first, and a refusal calls [onPermissionDenied]. Each time [capturing] turns true a photo is
 * taken into the files folder's images_tmp (named after the current time) and its path is handed
 * to [onImageSaved]; a failed bind or capture shows the general error toast through [messageHost]
 * (the NavigationDispatcher of NavigationLocals.LocalCallbacks), its text resolved by
 * [permissionRequester] (the StringResolver of NavigationLocals.LocalNavigator); the callers pass
 * the locals' values as they read them.
 */
@Composable
fun CameraView(
    permissionRequester: Any?,
    messageHost: Any?,
    flashOn: Boolean,
    capturing: Boolean,
    onImageSaved: (String) -> Unit,
    onPermissionDenied: () -> Unit,
) {
    val strings = permissionRequester as StringResolver
    val dispatcher = messageHost as NavigationDispatcher
    val context = LocalContext.current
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
    val busy = remember { mutableStateOf(false) }
    val previewView = remember { PreviewView(context) }
    AndroidView(factory = { previewView }, modifier = Modifier.fillMaxSize())

    DisposableEffect(lifecycleOwner) {
        val future = ProcessCameraProvider.getInstance(context)
        val executor = ContextCompat.getMainExecutor(context)
        future.addListener({
            try {
                val provider = future.get()
                provider.unbindAll()
                val preview = Preview.Builder().build()
                preview.setSurfaceProvider(previewView.surfaceProvider)
                provider.bindToLifecycle(lifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, imageCapture)
            } catch (e: Exception) {
                Timber.e(e)
                FirebaseCrashlytics.getInstance().recordException(e)
                dispatcher.dispatch(ToastData(strings.resolve("general.error.message"), 0))
            }
        }, executor)
        onDispose {
            if (future.isDone) {
                runCatching { future.get().unbindAll() }
            }
        }
    }

    LaunchedEffect(flashOn) {
        imageCapture.flashMode = if (flashOn) ImageCapture.FLASH_MODE_ON else ImageCapture.FLASH_MODE_OFF
    }

    LaunchedEffect(capturing) {
        if (capturing) {
            busy.value = true
            val folder = File(context.filesDir, "images_tmp")
            folder.mkdirs()
            val file = File(folder, "${System.currentTimeMillis()}.jpg")
            imageCapture.takePicture(
                ContextCompat.getMainExecutor(context),
                PhotoCaptureCallback(file, false, onImageSaved, dispatcher, strings, busy),
            )
        }
    }
}
