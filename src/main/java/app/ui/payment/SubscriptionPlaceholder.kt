/*
 * Shows an illustration above a bold, centered, localized placeholder title. It is an extension on
 * ColumnScope so it can use weights from the parent Column.
 */
package app.ui.payment

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tormevan.app.R
import app.theme2.Palette
import app.ui.components.ToText
import app.ui.util.resolveString
import app.ui.StringResolver as Strings

@Composable
fun ColumnScope.SubscriptionPlaceholder(locale: Strings) {
    val placeholderText = locale.resolveString("subscription.placeholder.title")
    // This spacer and the one after the content split the free height equally, which centers the
    // content vertically. The parent needs a bounded height for the weights to work.
    Spacer(modifier = Modifier.weight(1f))
    Column(
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(R.drawable.application_start_shipment_black),
            contentDescription = null,
            alignment = Alignment.Center
        )
        placeholderText.ToText(
            color = Palette.mint,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp
        )
    }
    Spacer(modifier = Modifier.weight(1f))
    // Adds empty space as tall as the navigation bar inset, so the centered block sits clear of
    // the system bar.
    Spacer(modifier = Modifier.navigationBarsPadding())
}
