@file:JvmName("Font")

package app.compat.calls

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight

// Forwarders to androidx.compose.ui.text.font.FontKt.

/**
 * Font(resId, weight, style, loadingStrategy) in its `$default` form for the compiled callers,
 * which pass only the resource and the weight: a masked weight (bit 1) is FontWeight.Normal; the
 * style and loading strategy keep their defaults (normal, async).
 */
fun Font(resId: Int, weight: FontWeight?, mask: Int): Font =
    Font(resId, if (mask and 2 != 0 || weight == null) FontWeight.Normal else weight)
