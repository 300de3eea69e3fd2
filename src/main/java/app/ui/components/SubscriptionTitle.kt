package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import tormevan.rider.data.subscription.Subscription

/** A subscription card's title: the plan's title on one line, in the card's [color]. */
@Composable
fun SubscriptionTitle(subscription: Subscription, color: Color) {
    SubscriptionText(
        text = subscription.title,
        color = color,
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 25.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}
