@file:JvmName("PagerDefaults")

package app.compat.calls

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer

// Forwarders to androidx.compose.foundation.pager.PagerDefaults.

/**
 * PagerDefaults.flingBehavior(state, pagerSnapDistance, decayAnimationSpec, snapAnimationSpec,
 * snapPositionalThreshold) for the compiled callers, whose argument list leaves out the decay
 * spec and the threshold (always their defaults) while the default mask counts the library's
 * parameters: pagerSnapDistance 1, snapAnimationSpec 3. A masked argument is left to the library's
 * default.
 */
fun flingBehavior(
    state: PagerState,
    pagerSnapDistance: PagerSnapDistance?,
    snapAnimationSpec: AnimationSpec<Float>?,
    composer: Composer,
    changed: Int,
    default: Int,
): TargetedFlingBehavior = composing(composer) {
    val distance = if (default and (1 shl 1) != 0) null else pagerSnapDistance
    val snap = if (default and (1 shl 3) != 0) null else snapAnimationSpec
    when {
        distance != null && snap != null ->
            PagerDefaults.flingBehavior(state, pagerSnapDistance = distance, snapAnimationSpec = snap)
        distance != null -> PagerDefaults.flingBehavior(state, pagerSnapDistance = distance)
        snap != null -> PagerDefaults.flingBehavior(state, snapAnimationSpec = snap)
        else -> PagerDefaults.flingBehavior(state)
    }
}
