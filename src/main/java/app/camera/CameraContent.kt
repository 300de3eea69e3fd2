package app.camera

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.compat.calls.asComposable
import app.conversation.ui.ScanCallback
import app.scancode.BarcodeAnalyzer
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.Executor
import timber.log.Timber

/**
 * The camera of the capture and scan screens: the preview filling the screen, with the use case
 * that [cameraSelector] makes for the main executor bound beside it (the photo capture, or the
 * frames' analysis), on the back camera when [isPhotoMode] is set (the front one otherwise, or
 * the other one when the asked one is missing). The torch follows [isCornersVisible] where the
 * camera has a flash unit. Without the camera permission it asks for it first; a refusal, or no
 * camera to bind, calls [onClose]. [content] gives the overlay drawn over the preview, a
 * composable of the box with whether the device has both a back and a front camera, whether the
 * bound camera has a flash unit and the box's width. [showFrame] is the caller's flag for the
 * overlay's frame, which the overlay itself draws.
 */
@Composable
fun CameraContent(
    content: () -> Any,
    cameraSelector: (Executor) -> UseCase,
    isPhotoMode: Boolean,
    isCornersVisible: Boolean,
    onClose: () -> Unit,
    @Suppress("UNUSED_PARAMETER") showFrame: Boolean,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val currentOnClose by rememberUpdatedState(onClose)
    var granted by remember {
        mutableStateOf(
            ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED,
        )
    }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { allowed ->
        if (allowed) granted = true else currentOnClose()
    }
    LaunchedEffect(Unit) {
        if (!granted) launcher.launch(Manifest.permission.CAMERA)
    }
    var camera by remember { mutableStateOf<Camera?>(null) }
    var hasBothCameras by remember { mutableStateOf(false) }
    var hasFlash by remember { mutableStateOf(false) }

    BoxWithConstraints(Modifier.fillMaxSize()) {
        if (granted) {
            val previewView = remember { PreviewView(context) }
            AndroidView(factory = { previewView }, modifier = Modifier.fillMaxSize())
            DisposableEffect(lifecycleOwner, isPhotoMode, cameraSelector) {
                val executor = ContextCompat.getMainExecutor(context)
                val future = ProcessCameraProvider.getInstance(context)
                future.addListener({
                    try {
                        val provider = future.get()
                        provider.unbindAll()
                        val back = provider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA)
                        val front = provider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA)
                        hasBothCameras = back && front
                        val lensFacing = when {
                            isPhotoMode && back || !isPhotoMode && !front && back -> CameraSelector.LENS_FACING_BACK
                            front -> CameraSelector.LENS_FACING_FRONT
                            else -> null
                        }
                        if (lensFacing == null) {
                            currentOnClose()
                        } else {
                            val preview = Preview.Builder().build()
                            preview.setSurfaceProvider(previewView.surfaceProvider)
                            val bound = provider.bindToLifecycle(
                                lifecycleOwner,
                                CameraSelector.Builder().requireLensFacing(lensFacing).build(),
                                preview,
                                cameraSelector(executor),
                            )
                            hasFlash = bound.cameraInfo.hasFlashUnit()
                            camera = bound
                        }
                    } catch (e: Exception) {
                        Timber.e(e)
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }, executor)
                onDispose {
                    camera = null
                    if (future.isDone) {
                        runCatching { future.get().unbindAll() }
                    }
                }
            }
            LaunchedEffect(camera, isCornersVisible) {
                val bound = camera
                if (bound != null && hasFlash) {
                    bound.cameraControl.enableTorch(isCornersVisible)
                }
            }
        }
        val overlay = content().asComposable<@Composable BoxScope.(Boolean, Boolean, Dp) -> Unit>()
        overlay(this, hasBothCameras, hasFlash, maxWidth)
    }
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
