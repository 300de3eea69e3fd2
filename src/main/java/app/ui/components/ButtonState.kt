package app.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.Palette

/** What a screen's main button shows and accepts: clicks, no clicks, or a request in progress. */
enum class ButtonState {
    Enabled,
    Disabled,
    Loading,
}

/**
 * The label of a main button: a spinner while [state] is loading, otherwise [icon] (when given)
 * and [text] (when given).
 */
@Composable
fun PrimaryButtonContent(state: ButtonState, text: String?, @DrawableRes icon: Int?) {
    if (state == ButtonState.Loading) {
        CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Palette.white, strokeWidth = 2.dp)
        return
    }
    if (icon != null) {
        Icon(painterResource(icon), contentDescription = null, tint = Palette.white, modifier = Modifier.size(20.dp))
        if (text != null) Spacer(Modifier.width(8.dp))
    }
    if (text != null) {
        SubscriptionText(text = text, fontSize = 16.sp, fontWeight = FontWeight.Medium, maxLines = 1)
    }
}
