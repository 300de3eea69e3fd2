@file:JvmName("Intrinsic")

package app.compat.calls

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height as libraryHeight

// Forwarder to androidx.compose.foundation.layout.IntrinsicKt's height, with the IntrinsicSize
// passed as its ordinal + 1 (1 = Min, 2 = Max), as compiled code passes it.

fun height(modifier: androidx.compose.ui.Modifier, intrinsicSize: Int): androidx.compose.ui.Modifier =
    modifier.libraryHeight(IntrinsicSize.entries[intrinsicSize - 1])
