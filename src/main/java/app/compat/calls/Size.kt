/*
 * Wraps the foundation layout size modifiers for callers that carry dp as plain Float: each
 * function turns the Float into Dp and chains the library modifier onto the given one.
 */
@file:JvmName("Size")

package app.compat.calls

import androidx.compose.foundation.layout.height as libraryHeight
import androidx.compose.foundation.layout.size as librarySize
import androidx.compose.foundation.layout.width as libraryWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

// Forwarders to androidx.compose.foundation.layout.SizeKt, with Dp values as Float.

fun width(modifier: Modifier, width: Float): Modifier = modifier.libraryWidth(Dp(width))

fun height(modifier: Modifier, height: Float): Modifier = modifier.libraryHeight(Dp(height))

/**
 * One value sets both sides, so 24f gives a 24.dp square.
 */
fun size(modifier: Modifier, size: Float): Modifier = modifier.librarySize(Dp(size))

fun size(modifier: Modifier, width: Float, height: Float): Modifier = modifier.librarySize(Dp(width), Dp(height))

