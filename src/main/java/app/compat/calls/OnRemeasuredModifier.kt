@file:JvmName("OnRemeasuredModifier")

package app.compat.calls

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.layout.onSizeChanged as libraryOnSizeChanged

// Forwarders to androidx.compose.ui.layout.OnRemeasuredModifierKt.

/** Modifier.onSizeChanged(onSizeChanged): called with the content's size whenever it changes. */
fun onSizeChanged(modifier: Modifier, onSizeChanged: (IntSize) -> Unit): Modifier =
    modifier.libraryOnSizeChanged(onSizeChanged)
