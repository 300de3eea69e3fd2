@file:JvmName("Dp")

package app.compat.calls

import androidx.compose.ui.unit.Dp

// Forwarders to androidx.compose.ui.unit.Dp, with the Dp as its Float value.

fun equals(dp: Float, other: Float): Boolean = Dp(dp) == Dp(other)

fun toString(dp: Float): String = Dp(dp).toString()

/** The boxed Dp of [dp], for a Kotlin parameter of type Dp?. */
fun box(dp: Float): Dp? = Dp(dp)
