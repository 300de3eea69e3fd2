package shadow

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import app.ui.shadow.SoftShadow

/**
 * The element with app.ui.shadow.SoftShadow drawn behind it: [color] at [alpha], blurred by [blur]
 * dp and moved by [offsetX] and [offsetY] dp (shown from API 28).
 */
fun Modifier.softShadow(blur: Int, offsetX: Int, offsetY: Int, alpha: Float, color: Color): Modifier =
    this.drawBehind(SoftShadow(blur, offsetX, offsetY, alpha, color))
