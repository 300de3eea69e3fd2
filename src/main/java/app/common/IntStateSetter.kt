package app.common

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.IntSize

/**
 * A size callback that keeps one dimension of a measured size in an int state. Kind 18 keeps the
 * height (the map's side panel reports its height so that its offset can be worked out).
 */
class IntStateSetter(
    val state: MutableIntState,
    val kind: Int,
) : (IntSize) -> Unit {

    override fun invoke(size: IntSize) {
        when (kind) {
            18 -> state.intValue = size.height
            else -> throw IllegalArgumentException("No size setter of kind $kind")
        }
    }
}
