@file:JvmName("Divider")
@file:Suppress("DEPRECATION")

package app.compat.calls

import androidx.compose.material3.DividerDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.material3.Divider as LibraryDivider

// Forwarders to androidx.compose.material3.DividerKt for compiled callers, which hand over the
// composer and the masks as plain arguments: modifier 0, thickness 1 (in dp), color 2 (its packed
// Long value).

/** Divider(modifier, thickness, color): a horizontal line across the available width. */
fun Divider(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, default: Int) {
    composing(composer) {
        LibraryDivider(
            modifier = if (default and 1 != 0 || modifier == null) Modifier else modifier,
            thickness = if (default and 2 != 0) DividerDefaults.Thickness else Dp(thickness),
            color = if (default and 4 != 0) DividerDefaults.color else Color(color.toULong()),
        )
    }
}

/**
 * Divider(modifier, thickness, color) with the arguments in the order of the compiled callers
 * that R8 reordered: thickness, changed flags, defaults mask, color, composer, modifier.
 */
fun Divider(thickness: Float, changed: Int, default: Int, color: Color, composer: Composer, modifier: Modifier?) {
    Divider(modifier, thickness, color.value.toLong(), composer, changed, default)
}

/** The same with the color as its packed Long value, for compiled Java callers. */
fun Divider(thickness: Float, changed: Int, default: Int, color: Long, composer: Composer, modifier: Modifier?) {
    Divider(modifier, thickness, color, composer, changed, default)
}
