/*
 * Wraps a tap callback as a pointer-input block that calls it on each detected tap.
 */
package app.ui.components2

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

internal fun tapGestureCoroutine(onTap: () -> Unit): suspend PointerInputScope.() -> Unit = {
    detectTapGestures(onTap = { onTap() })
}
