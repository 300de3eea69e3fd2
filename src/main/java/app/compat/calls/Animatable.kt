@file:JvmName("Animatable")

package app.compat.calls

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Forwarders to androidx.compose.animation.core.Animatable.

/**
 * animateTo(targetValue, animationSpec, block) for a compiled suspend frame that passes itself as
 * the continuation: mask bit 3 takes the default block (none). Returns COROUTINE_SUSPENDED while
 * the animation runs; the frame is then resumed with the AnimationResult.
 */
fun <T, V : AnimationVector> animateTo(
    animatable: Animatable<T, V>,
    targetValue: T,
    animationSpec: AnimationSpec<T>,
    block: ((Animatable<T, V>) -> Unit)?,
    continuation: Continuation<Any?>,
    mask: Int,
): Any? = suspend {
    if (mask and 8 != 0 || block == null) animatable.animateTo(targetValue, animationSpec)
    else animatable.animateTo(targetValue, animationSpec, block = block)
}.startCoroutineUninterceptedOrReturn(continuation)
