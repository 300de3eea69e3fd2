package app.ui.payment

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.components.ComponentFactory

/**
 * The design system's filled button with its own colours: [text] in [contentColor] on
 * [background], on the panel of [ComponentFactory.buildPanel] (its round shape and ripple), with
 * a 4dp shadow under it when [shadow] is set.
 */
@Composable
fun ComponentFactory.Companion.button(
    onClick: () -> Unit,
    modifier: Modifier,
    text: String,
    background: Color,
    contentColor: Color,
    shadow: Boolean,
) {
    ComponentFactory.buildPanel(
        onClick = onClick,
        modifier = modifier.shadow(if (shadow) 4.dp else 0.dp, RoundedCornerShape(50)),
        colors = ButtonDefaults.buttonColors(containerColor = background, contentColor = contentColor),
        label = text,
        contentColor = contentColor,
    )
}
