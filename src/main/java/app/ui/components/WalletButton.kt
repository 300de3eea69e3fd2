package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.Palette

/**
 * One of the wallet's actions: a full-width row with the [text] in [color] at the start and the
 * [trailing] content at the end, clickable while [enabled] and not [loading]; while [loading] a
 * spinner takes the trailing place.
 */
@Composable
@JvmName("WalletButton")
fun WalletButton(
    text: String,
    color: Color = Palette.ink,
    onClick: () -> Unit,
    enabled: Boolean = true,
    loading: Boolean = false,
    trailing: (@Composable () -> Unit)? = null,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = enabled && !loading, onClick = onClick)
            .padding(horizontal = 24.dp, vertical = 15.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = if (enabled) color else Palette.disabled,
            fontSize = 16.sp,
            lineHeight = 22.sp,
            fontWeight = FontWeight.Medium,
            maxLines = 1,
        )
        if (loading) {
            CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Palette.accent, strokeWidth = 2.dp)
        } else if (trailing != null) {
            trailing()
        }
    }
}
