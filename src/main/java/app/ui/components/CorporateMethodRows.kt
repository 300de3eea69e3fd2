package app.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Business
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.Palette
import tormevan.rider.data.payment.CorporateMethod

/** The icon of the company payment method. */
@Composable
fun CorporateMethodIcon() {
    Icon(Icons.Filled.Business, contentDescription = null, tint = Palette.textPrimary, modifier = Modifier.size(24.dp))
}

/** What follows the company payment method in its row: the way into its details. */
@Composable
fun CorporateMethodDetails(method: CorporateMethod) {
    Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = method.name, tint = Palette.textSecondary)
}

/**
 * A clickable row: [leadingContent], then [text] in the given size, weight and line height taking
 * the space left, then [trailingContent]; it takes clicks only while [enabled].
 */
@Composable
fun LabeledIconRow(
    text: String,
    onClick: () -> Unit,
    leadingContent: @Composable () -> Unit,
    fontSize: TextUnit = 16.sp,
    fontWeight: FontWeight = FontWeight.Normal,
    lineHeight: TextUnit = TextUnit.Unspecified,
    trailingContent: @Composable () -> Unit = {},
    enabled: Boolean = true,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = 24.dp, vertical = 15.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        leadingContent()
        Spacer(Modifier.width(16.dp))
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = Palette.textPrimary,
            fontSize = fontSize,
            fontWeight = fontWeight,
            lineHeight = lineHeight,
        )
        trailingContent()
    }
}
