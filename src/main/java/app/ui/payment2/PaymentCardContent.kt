package app.ui.payment2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme2.Palette

/**
 * The app's switch for Kotlin callers (the compiled form with an explicit composer is
 * [PaymentCardContentBase.PaymentCardContent]): a white thumb on the theme's primary track when
 * [checked], on the grey unchecked track otherwise. While [loading] the switch keeps its place
 * but is hidden under a progress indicator; when not [clickable] it shows its state without
 * taking input.
 */
@Composable
fun PaymentCardContent(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    enabled: Boolean = true,
    clickable: Boolean = true,
    loading: Boolean = false,
) {
    val primary = AppColors.current.primary
    val thumb = Color.White
    Box(contentAlignment = Alignment.Center) {
        Switch(
            checked = checked,
            onCheckedChange = if (clickable) onCheckedChange else null,
            modifier = Modifier.alpha(if (loading) 0.0f else 1.0f),
            enabled = enabled,
            colors = SwitchDefaults.colors(
                checkedThumbColor = thumb,
                checkedTrackColor = primary,
                checkedBorderColor = Color.Transparent,
                uncheckedThumbColor = Palette.uncheckedThumb,
                uncheckedTrackColor = Palette.uncheckedTrack,
                uncheckedBorderColor = Color.Transparent,
                disabledCheckedThumbColor = thumb,
                disabledCheckedTrackColor = primary.copy(alpha = 0.5f).compositeOver(thumb),
                disabledCheckedBorderColor = Color.Transparent,
                disabledUncheckedThumbColor = Palette.uncheckedThumb.copy(alpha = 0.4f),
                disabledUncheckedTrackColor = Palette.uncheckedTrack.copy(alpha = 0.5f).compositeOver(thumb),
                disabledUncheckedBorderColor = Color.Transparent,
            ),
        )
        if (loading) {
            CircularProgressIndicator(modifier = Modifier.size(24.dp), color = primary, strokeWidth = 2.dp)
        }
    }
}
