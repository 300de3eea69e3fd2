/*
 * Turns a measured content size into a layout result. The padding totals are added to the width
 * and height, each sum is limited by the packed constraints, and measureScope.layout.measure
 * receives the result together with the caller's placement block.
 */
package app.ui.lazy

import app.core.constrainHeight
import app.core.constrainWidth
import kotlin.jvm.internal.Lambda
import lazylayout.ChatSettings

class LazyWindowLambda(
    private val measureScope: ChatSettings,
    private val constraints: Long,
    private val totalHorizontalPadding: Int,
    private val totalVerticalPadding: Int,
    private val lambdaId: Int
) : Lambda<Any?>(3), Function3<Int, Int, Function1<Any?, Unit>, Any?> {

    // Lays out the padded size, clamped to the constraints, with no alignment lines.
    override fun invoke(
        width: Int,
        height: Int,
        placementBlock: Function1<Any?, Unit>
    ): Any? {
        // Both branches run the same steps, so lambdaId does not change the result. For example, a
        // width of 100 with a totalHorizontalPadding of 32 gives 132, which a maximum width of 120
        // brings down to 120.
        when (lambdaId) {
            0 -> {
                val widthConstraint: Int =
                    constrainWidth(width + totalHorizontalPadding, constraints)
                val heightConstraint: Int =
                    constrainHeight(height + totalVerticalPadding, constraints)
                return measureScope.layout.measure(
                    widthConstraint,
                    heightConstraint,
                    emptyMap(),
                    placementBlock
                )
            }

            else -> {
                val widthConstraint: Int =
                    constrainWidth(width + totalHorizontalPadding, constraints)
                val heightConstraint: Int =
                    constrainHeight(height + totalVerticalPadding, constraints)
                return measureScope.layout.measure(
                    widthConstraint,
                    heightConstraint,
                    emptyMap(),
                    placementBlock
                )
            }
        }
    }
}
