package app.payment

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isUnspecified
import androidx.compose.ui.unit.Constraints
import coil.size.Dimension
import coil.size.Size as CoilSize
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.roundToInt

/**
 * Kinds 10 and 11 of the merged [MappingCollector] (which stays out: its other kinds are library
 * internals): the size that an image loads at goes on to [delegate], from a drawn size (kind 10)
 * or from layout constraints (kind 11).
 */
class ImageSizeCollector(val delegate: FlowCollector<Any?>, val caseIndex: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            10 -> {
                val size = value as Size
                // Unspecified means the original size; too small sizes are skipped.
                val v = when {
                    size.isUnspecified -> CoilSize.ORIGINAL
                    // Dimensions below half a pixel would round to 0, so such sizes emit nothing.
                    // A non-finite side becomes Undefined instead of a pixel count.
                    size.width >= 0.5 && size.height >= 0.5 -> CoilSize(
                        if (size.width.isFinite()) Dimension.Pixels(size.width.roundToInt()) else Dimension.Undefined,
                        if (size.height.isFinite()) Dimension.Pixels(size.height.roundToInt()) else Dimension.Undefined
                    )
                    else -> null
                }
                if (v != null) {
                    delegate.emit(v)
                }
            }

            else -> {
                val constraints = value as Constraints
                // Zero constraints emit nothing. An unbounded side maps to Undefined because there
                // is no finite maximum to use.
                val v = if (constraints.isZero) null else CoilSize(
                    if (constraints.hasBoundedWidth) Dimension.Pixels(constraints.maxWidth) else Dimension.Undefined,
                    if (constraints.hasBoundedHeight) Dimension.Pixels(constraints.maxHeight) else Dimension.Undefined
                )
                if (v != null) {
                    delegate.emit(v)
                }
            }
        }
    }
}
