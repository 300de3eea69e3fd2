/*
 * Draws a pill-shaped Material3 button of at least 44 dp height in the caller's container and
 * content colors. The button has no enabled parameter, so it always takes clicks.
 */
package app.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A fully rounded button of [containerColor] whose [content] is drawn in [contentColor], as the
 * map's search pill.
 */
@Composable
fun PillButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    containerColor: Color,
    contentColor: Color,
    content: @Composable RowScope.() -> Unit,
) {
    // RoundedCornerShape(50) rounds each corner by half the shorter side, so at the 44 dp minimum
    // height each end is a 22 dp half-circle. contentPadding sets only horizontal space, so there
    // is no vertical padding.
    Button(
        onClick = onClick,
        modifier = modifier.heightIn(min = 44.dp),
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.buttonColors(containerColor = containerColor, contentColor = contentColor),
        contentPadding = PaddingValues(horizontal = 16.dp),
        content = content,
    )
}
