@file:JvmName("ProcessCameraProvider")

package app.compat.calls

import androidx.camera.core.CameraSelector
import androidx.camera.lifecycle.ProcessCameraProvider

// Forwarders to androidx.camera.lifecycle.ProcessCameraProvider for Java callers that don't
// declare its checked exceptions.

/** provider.hasCamera(selector); a CameraInfoUnavailableException passes to the caller unchecked. */
fun hasCamera(provider: ProcessCameraProvider, selector: CameraSelector): Boolean =
    provider.hasCamera(selector)
