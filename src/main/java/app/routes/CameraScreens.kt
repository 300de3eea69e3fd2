@file:JvmName("CameraScreens")

package app.routes

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cameraswitch
import androidx.compose.material.icons.filled.FlashOff
import androidx.compose.material.icons.filled.FlashOn
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.theme.AppTheme
import app.theme.Dimens
import coil3.compose.AsyncImage
import app.ui.components.CameraScreenFrame

/**
 * The ID scan (scanIdRoute): for each document step its title and subtitle, the camera preview
 * until the step's photo is taken, then the photo with retake and next (done on the last step).
 * The camera permission is asked for first; the back or front camera and the flash follow the
 * state. [state] is the route's view model, the Hilt one when null.
 */
@Composable
fun renderCameraScreen(state: ScanViewModel?) {
    val viewModel = state ?: hiltViewModel<ScanViewModel>()
    val uiState by viewModel.uiState.collectAsState()
    val resolver by viewModel.resources.observe().collectAsState()
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    var hasPermission by remember {
        mutableStateOf(ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
    }
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        hasPermission = granted
        if (!granted) viewModel.onCameraPermissionDenied()
    }
    LaunchedEffect(Unit) {
        if (!hasPermission) permissionLauncher.launch(Manifest.permission.CAMERA)
    }
    // True from the capture until the photo is saved or fails, so the button can't capture twice.
    val loading = remember { mutableStateOf(false) }
    val imageCapture = remember { ImageCapture.Builder().build() }
    imageCapture.flashMode = if (uiState.isFlashOn) ImageCapture.FLASH_MODE_ON else ImageCapture.FLASH_MODE_OFF
    val previewView = remember { PreviewView(context) }
    val lensFacing = if (uiState.isCameraBack) CameraSelector.LENS_FACING_BACK else CameraSelector.LENS_FACING_FRONT
    DisposableEffect(hasPermission, lensFacing, lifecycleOwner) {
        val providerFuture = ProcessCameraProvider.getInstance(context)
        if (hasPermission) {
            providerFuture.addListener({
                val provider = providerFuture.get()
                val preview = Preview.Builder().build()
                preview.setSurfaceProvider(previewView.surfaceProvider)
                provider.unbindAll()
                runCatching {
                    provider.bindToLifecycle(
                        lifecycleOwner,
                        CameraSelector.Builder().requireLensFacing(lensFacing).build(),
                        preview,
                        imageCapture,
                    )
                }.onFailure { viewModel.onTakePictureError(it) }
            }, ContextCompat.getMainExecutor(context))
        }
        onDispose {
            if (providerFuture.isDone) providerFuture.get().unbindAll()
        }
    }
    CameraScreenFrame(
        onBack = viewModel::onBackButtonClick,
        header = {
            Text(
                text = resolver.getString("signup.image.title.${uiState.currentStep}"),
                color = Color.White,
                modifier = Modifier.weight(1f),
            )
            Text(text = "${uiState.currentStep}/${uiState.documentUploadCount}", color = Color.White)
        },
    ) {
        Text(text = resolver.getString("signup.image.subtitle.${uiState.currentStep}"), color = Color.White)
        if (uiState.generalErrorMessage.isNotEmpty()) {
            Text(text = uiState.generalErrorMessage, color = AppTheme.colors.error)
        }
        Box(modifier = Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.Center) {
            val image = uiState.image
            if (image != null) {
                AsyncImage(
                    model = image,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Fit,
                )
            } else if (hasPermission) {
                AndroidView(factory = { previewView }, modifier = Modifier.fillMaxSize())
            }
        }
        if (uiState.image != null) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(Dimens.spacing)) {
                TextButton(onClick = viewModel::onRetakeButtonClick, modifier = Modifier.weight(1f)) {
                    Text(text = resolver.getString("signup.image.retake"), color = Color.White)
                }
                Button(onClick = viewModel::onNextClick, modifier = Modifier.weight(1f)) {
                    Text(text = resolver.getString(if (uiState.showDoneButton) "signup.image.done" else "signup.image.next"))
                }
            }
        } else {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(Dimens.spacing)) {
                IconButton(onClick = viewModel::onFlashButtonClick, modifier = Modifier.weight(1f)) {
                    Icon(if (uiState.isFlashOn) Icons.Filled.FlashOn else Icons.Filled.FlashOff, contentDescription = null, tint = Color.White)
                }
                Button(
                    onClick = {
                        if (!loading.value) {
                            // The first step starts from an emptied folder of temporary photos.
                            TakePictureAction(
                                context,
                                if (uiState.currentStep == 1) 1 else 0,
                                uiState.isCameraBack,
                                imageCapture,
                                loading,
                                { path -> loading.value = false; viewModel.onImageSaved(path as String) },
                                { error -> viewModel.onTakePictureError(error as Throwable) },
                            ).invoke()
                        }
                    },
                    enabled = hasPermission && !loading.value,
                    modifier = Modifier.weight(1f),
                ) {
                    Icon(Icons.Filled.PhotoCamera, contentDescription = null)
                }
                IconButton(onClick = viewModel::onSwitchCameraClick, modifier = Modifier.weight(1f)) {
                    Icon(Icons.Filled.Cameraswitch, contentDescription = null, tint = Color.White)
                }
            }
        }
    }
}
