/*
 * Loads a bitmap through loader.load and publishes the outcome into a Compose MutableState:
 * SuccessState wrapping a BitmapPainter on success, LoadError on failure.
 */
package app.bridge

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter

suspend inline fun loadPainter(loader: ImageFetcher, url: String, containerWidthPx: Int, containerHeightPx: Int, state: MutableState<ImageState>) {
    val call = loader.load(
        url = url,
        containerWidthPx = containerWidthPx,
        containerHeightPx = containerHeightPx
    )

    if (call.isSuccess) {
        // A success that holds a null bitmap leaves the state exactly as it was.
        call.getOrNull()?.let {
            state.value = SuccessState(painter = BitmapPainter(it.asImageBitmap()))
        }
    }

    if (call.isFailure) {
        state.value = LoadError
    }
}
