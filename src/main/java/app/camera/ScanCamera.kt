package app.camera

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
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
import java.util.concurrent.Executors
import timber.log.Timber

/**
 * The code scanner's camera: the back camera's preview filling the screen, its frames read by
 * [BarcodeAnalyzer] (QR codes, and Aztec codes too when [allFormats] is set) while [isActive]
 * answers true; the first code of a frame goes to [callback] with its kind. The torch follows
 * [isFlashOn]. Without the camera permission it asks for it first, and a refusal leaves through
 * [onBack]. [overlayContent] gives the overlay drawn over the preview, a composable of the box with
 * whether the camera permission is granted, whether the camera has a flash unit and the box's width
 * (the scan frame's size).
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
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val currentCallback by rememberUpdatedState(callback)
    val currentIsActive by rememberUpdatedState(isActive)
    var granted by remember {
        mutableStateOf(
            ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED,
        )
    }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { allowed ->
        if (allowed) granted = true else onBack()
    }
    LaunchedEffect(Unit) {
        if (!granted) launcher.launch(Manifest.permission.CAMERA)
    }
    var camera by remember { mutableStateOf<Camera?>(null) }
    var hasFlash by remember { mutableStateOf(false) }

    BoxWithConstraints(Modifier.fillMaxSize()) {
        if (granted) {
            val previewView = remember { PreviewView(context) }
            AndroidView(factory = { previewView }, modifier = Modifier.fillMaxSize())
            DisposableEffect(lifecycleOwner, allFormats) {
                val scanCallback = object : ScanCallback {
                    override val onCodeScanned: (String, String) -> Unit = { code, type -> currentCallback(code, type) }
                }
                val analysisExecutor = Executors.newSingleThreadExecutor()
                val analysis = ImageAnalysis.Builder()
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .build()
                analysis.setAnalyzer(analysisExecutor, BarcodeAnalyzer(scanCallback, allFormats) { currentIsActive() })
                val future = ProcessCameraProvider.getInstance(context)
                future.addListener({
                    try {
                        val provider = future.get()
                        provider.unbindAll()
                        val preview = Preview.Builder().build()
                        preview.setSurfaceProvider(previewView.surfaceProvider)
                        val bound = provider.bindToLifecycle(lifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
                        hasFlash = bound.cameraInfo.hasFlashUnit()
                        camera = bound
                    } catch (e: Exception) {
                        Timber.e(e)
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }, ContextCompat.getMainExecutor(context))
                onDispose {
                    analysis.clearAnalyzer()
                    analysisExecutor.shutdown()
                    camera = null
                    if (future.isDone) {
                        runCatching { future.get().unbindAll() }
                    }
                }
            }
            LaunchedEffect(camera, isFlashOn) {
                val bound = camera
                if (bound != null && hasFlash) {
                    bound.cameraControl.enableTorch(isFlashOn)
                }
            }
        }
        val overlay = overlayContent().asComposable<@Composable BoxScope.(Boolean, Boolean, Dp) -> Unit>()
        overlay(this, granted, hasFlash, maxWidth)
    }
}
