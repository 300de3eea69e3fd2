@file:JvmName("AnimationModifier")

package app.compat.calls

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize
import androidx.compose.animation.animateContentSize as libraryAnimateContentSize

// Forwarders to androidx.compose.animation.AnimationModifierKt.

/**
 * Modifier.animateContentSize(animationSpec, finishedListener) in its `$default` form for the
 * compiled callers, whose argument list leaves out the listener: bit 0 of the mask takes the
 * library's spring for the spec, bit 1 leaves the listener out (none is passed).
 */
fun animateContentSize(modifier: Modifier, animationSpec: FiniteAnimationSpec<IntSize>?, mask: Int): Modifier =
    modifier.libraryAnimateContentSize(
        if (mask and 1 != 0 || animationSpec == null) spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntSize.VisibilityThreshold) else animationSpec,
    )
