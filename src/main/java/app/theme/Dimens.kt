/*
 * Holds fixed dp values that screens read directly, with no theme lookup; four bottom values share
 * 24dp.
 */
package app.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The spacings and sizes that screens share.
 */
object Dimens {
    val spacing: Dp = 16.dp
    val bottomSpacing: Dp = 24.dp
    val bottomPadding: Dp = 24.dp
    val screenBottomPadding: Dp = 24.dp
    val buttonBottomPadding: Dp = 24.dp
    /**
     * Half of buttonBottomPadding: 12dp against 24dp.
     */
    val buttonBottomPaddingWithNote: Dp = 12.dp
    val toolbarHeight: Dp = 56.dp
    val minWidth: Dp = 48.dp
    val minHeight: Dp = 48.dp
    val buttonHeight: Dp = 48.dp
}
