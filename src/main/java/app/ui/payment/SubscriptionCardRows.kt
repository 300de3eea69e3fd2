package app.ui.payment

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalAppColors
import app.theme2.Palette
import app.ui.components.SubscriptionText
import tormevan.rider.data.subscription.DailyUsage
import tormevan.rider.data.subscription.Subscription

/**
 * The active subscription card's first line: the plan's title, which takes the width that is left,
 * and its price, at most 70% of the width; both on one line in the theme's secondary colour.
 */
@Composable
fun SubscriptionHeader(subscription: Subscription) {
    BoxWithConstraints {
        val valueWidth = maxWidth * 0.7f
        val color = LocalAppColors.current.secondary
        Row(Modifier) {
            SubscriptionText(
                text = subscription.title,
                modifier = Modifier.weight(1f).padding(end = 8.dp),
                color = color,
                fontSize = 18.sp,
                fontWeight = FontWeight.W600,
                lineHeight = 25.sp,
                softWrap = false,
                maxLines = 1
            )
            SubscriptionText(
                text = subscription.price,
                modifier = Modifier.widthIn(max = valueWidth),
                color = color,
                fontSize = 18.sp,
                fontWeight = FontWeight.W600,
                lineHeight = 25.sp,
                softWrap = false,
                maxLines = 1
            )
        }
    }
}

/**
 * One row of the active subscription's daily usage: its label, which takes the width that is
 * left, and its value, at most 70% of the width; both on one line, 15dp above and below.
 */
@Composable
fun DailyUsageItem(dailyUsage: DailyUsage) {
    BoxWithConstraints {
        val valueWidth = maxWidth * 0.7f
        Row(
            modifier = Modifier.padding(top = 15.dp, bottom = 15.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            SubscriptionText(
                text = dailyUsage.label,
                modifier = Modifier.weight(1f).padding(end = 8.dp),
                color = Palette.ink,
                fontSize = 15.sp,
                fontWeight = FontWeight.W300,
                lineHeight = 24.sp,
                softWrap = false,
                maxLines = 1
            )
            SubscriptionText(
                text = dailyUsage.value,
                modifier = Modifier.widthIn(max = valueWidth),
                color = Palette.ink,
                fontSize = 16.sp,
                fontWeight = FontWeight.W500,
                lineHeight = 24.sp,
                softWrap = false,
                maxLines = 1
            )
        }
    }
}
