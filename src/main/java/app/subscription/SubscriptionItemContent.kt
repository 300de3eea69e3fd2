/*
 * Compose pieces for a subscription item: a column with the subscription's title and description,
 * and a centered icon loaded from a bundled drawable. Both pieces draw in the color they are
 * given. The content function extends BoxWithConstraintsScope so that it can size the description
 * from the box's maxHeight.
 */
package app.subscription

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.components.SubscriptionText
import tormevan.rider.data.subscription.Subscription

@Composable
private fun BoxWithConstraintsScope.SubscriptionItemContent(
    subscription: Subscription,
    color: Color
) {
    Column(modifier = Modifier) {
        // Both texts use the same 18sp bold style and show one line each.
        SubscriptionText(
            text = subscription.title,
            modifier = Modifier
                .weight(1f)
                .padding(end = 8.dp),
            color = color,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 25.sp,
            maxLines = 1
        )
        SubscriptionText(
            text = subscription.description,
            modifier = Modifier
                .heightIn(max = maxHeight * 0.7f),
            color = color,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 25.sp,
            maxLines = 1
        )
    }
}

@Composable
private fun SubscriptionIcon(
    iconUrl: String,
    color: Color
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        val context = LocalContext.current
        // Resolves the bundled drawable named after the icon, 0 when there is none
        val drawableResourceId = remember(context, iconUrl) {
            // An iconUrl of "Bike" looks up the drawable ic_bike in this app's package.
            // Remembering the result keyed on context and iconUrl keeps the lookup from running
            // again on every recomposition.
            context.resources.getIdentifier("ic_${iconUrl.lowercase()}", "drawable", context.packageName)
        }

        // When no drawable matches, the box stays empty and no placeholder is shown.
        if (drawableResourceId > 0) {
            Icon(
                painter = painterResource(id = drawableResourceId),
                contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                tint = color,
            )
        }
    }
}
