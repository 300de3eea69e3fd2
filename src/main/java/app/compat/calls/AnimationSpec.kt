@file:JvmName("AnimationSpec")

package app.compat.calls

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween as libraryTween

// Forwarders to androidx.compose.animation.core.AnimationSpecKt.

/**
 * tween(durationMillis, delayMillis, easing) through its defaults mask: bit 0 durationMillis,
 * 1 delayMillis, 2 easing; a set bit takes the library's default (300, 0, FastOutSlowInEasing).
 */
fun <T> tween(durationMillis: Int, delayMillis: Int, easing: Easing?, mask: Int): TweenSpec<T> =
    libraryTween(
        durationMillis = if (mask and 1 != 0) 300 else durationMillis,
        delayMillis = if (mask and 2 != 0) 0 else delayMillis,
        easing = if (mask and 4 != 0 || easing == null) FastOutSlowInEasing else easing,
    )
