@file:JvmName("IconButton")

package app.compat.calls

import androidx.compose.material3.IconButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.material3.IconButton as LibraryIconButton

// Forwarders to androidx.compose.material3.IconButtonKt.

/**
 * IconButton(onClick, modifier, enabled, colors, interactionSource, content) for the compiled
 * callers, whose argument list leaves out the interaction source (always its default) while the
 * default mask counts the library's parameters: modifier 1, enabled 2, colors 3. A masked
 * argument is left to the library's default.
 */
fun IconButton(
    onClick: () -> Unit,
    modifier: Modifier?,
    enabled: Boolean,
    colors: IconButtonColors?,
    content: @Composable () -> Unit,
    composer: Composer,
    changed: Int,
    default: Int,
) {
    val resolvedModifier = if (default and (1 shl 1) != 0 || modifier == null) Modifier else modifier
    val resolvedEnabled = if (default and (1 shl 2) != 0) true else enabled
    val resolvedColors = if (default and (1 shl 3) != 0) null else colors
    composing(composer) {
        if (resolvedColors == null) {
            LibraryIconButton(onClick, resolvedModifier, resolvedEnabled, content = content)
        } else {
            LibraryIconButton(onClick, resolvedModifier, resolvedEnabled, resolvedColors, content = content)
        }
    }
}
