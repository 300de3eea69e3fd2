/*
 * Renders the details screen for a subscription response as part of a caller's column, and builds
 * configured Json instances. SubscriptionDetails shows only the first subscription in the response
 * as a tinted, bordered card, then a row plus divider for each of its daily-usage entries.
 * Optional tappable rows follow for areas and vehicle types, each one passing control back through
 * its callback. A weighted spacer then pushes either a cancel button or an inset-padded spacer to
 * the bottom of the caller's column.
 */
package app.ui.payment

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tormevan.rider.data.subscription.Subscription
import tormevan.rider.data.subscription.SubscriptionsResponse
import app.theme2.Palette
import app.theme.AppTheme
import app.ui.components.ClipModifier
import app.ui.components.ComponentFactory
import app.ui.components.DescriptionText
import app.ui.components.SubscriptionText
import app.ui.style.ButtonStyles
import app.ui.util.resolveString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

/**
 * Holds no state, so its members can be called from anywhere and in any order.
 */
object LazyFactory {

    // Builds a Json instance on top of the default configuration.
    fun createJson(builderAction: JsonBuilder.() -> Unit): Json = Json(Json.Default, builderAction)

    /**
     * Extends ColumnScope because Spacer.weight at the end needs the caller's column.
     * response.subscriptions must be non-empty, since first() throws on an empty list. Each
     * callback runs only on its matching tap, and onCancel receives that same first subscription.
     */
    @Composable
    fun ColumnScope.SubscriptionDetails(
        strings: app.ui.StringResolver,
        response: SubscriptionsResponse,
        onValidInClick: () -> Unit,
        onValidForClick: () -> Unit,
        onCancel: (Subscription) -> Unit
    ) {
        // remember recomputes these values only when the key list changes by equality, so
        // recompositions with equal lists reuse the cached flag and subscription.
        val hasSubscriptions = remember(response.areas) { response.areas.isNotEmpty() }
        val subscription = remember(response.subscriptions) { response.subscriptions.first() }
        val secondaryColor = AppTheme.ThemeLocal.current.secondary
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier.padding(horizontal = (24).dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                val cardShape = RoundedCornerShape((20).dp)
                // The card is filled with the secondary colour at 10% alpha and outlined in the
                // same colour at full opacity. The shape is passed both to ClipModifier and to
                // border, so the fill and the outline share the 20dp corners.
                Column(
                    modifier = ClipModifier(
                        Modifier.fillMaxWidth(1.0f).padding(top = (28).dp),
                        cardShape
                    ).background(secondaryColor.copy(alpha = 0.1f), RectangleShape)
                        .border(1.dp, secondaryColor, cardShape)
                        .padding(top = (16).dp)
                ) {
                    Column(
                        modifier = Modifier.padding(horizontal = (16).dp),
                    ) {
                        Box { SubscriptionHeader(subscription) }
                        subscription.description?.let { description ->
                            DescriptionText(
                                description,
                                secondaryColor,
                                Modifier.padding(top = (8).dp, bottom = (4).dp),
                                2
                            )
                        }
                        // Kotlin resolves this call to another SubscriptionDetails overload,
                        // because the first argument is a Subscription and not a StringResolver.
                        // It does not call this function again.
                        SubscriptionDetails(subscription, strings, secondaryColor)
                    }
                    // When a reset date exists, it appears as a full-width band in the secondary
                    // colour with white text. Otherwise a 16dp spacer keeps the same bottom gap
                    // inside the card.
                    if (response.resetDateFormatted != null) {
                        Box(
                            modifier = Modifier.padding(top = (17).dp).fillMaxWidth(1.0f).background(
                                secondaryColor,
                                RectangleShape
                            ),
                            contentAlignment = Alignment.Center
                        ) {
                            SubscriptionText(
                                text = response.resetDateFormatted,
                                modifier = Modifier.padding(
                                    top = (8).dp,
                                    bottom = (8).dp
                                ),
                                color = (Color.White),
                                fontSize = 12.sp,
                                fontWeight = FontWeight.SemiBold,
                                lineHeight = 16.sp,
                                softWrap = false,
                                maxLines = 2
                            )
                        }
                    } else {
                        Spacer(Modifier.height(16.dp))
                    }
                }
                Spacer(Modifier.height(16.dp))
                // Each daily-usage entry gets its own row followed by a peach divider, including
                // after the last entry. An empty list draws no rows.
                for (sub in subscription.dailyUsage) {
                    Column() {
                        Box { DailyUsageItem(sub) }
                        Divider(color = Palette.peach)
                    }
                }
            }
            // Shown when response.areas is non-empty. The row is clipped before clickable, so the
            // press ripple keeps the 16dp rounded shape. The inner padding is applied after
            // clickable, so the whole padded area reacts to taps.
            if(hasSubscriptions) {
                Row(
                    modifier = ClipModifier(
                        Modifier.padding(
                            start = 8.dp,
                            end = 8.dp
                        ), RoundedCornerShape(16.dp)
                    ).clickable { onValidInClick() }
                        .padding(start = 16.dp, top = 15.dp, end = 16.dp, bottom = 15.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) lets the label take all width left after the icon, which keeps
                    // the icon at the end edge. The label is limited to one line.
                    SubscriptionText(
                        text = resolveString(strings, "subscription.valid.in"),
                        modifier = Modifier.weight(1f).padding(top = 0.dp, end = 8.dp),
                        color = Palette.ink,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Medium,
                        lineHeight = 24.sp,
                        softWrap = false,
                        maxLines = 1
                    )
                    // The null contentDescription means accessibility services skip the icon, and
                    // the text label describes the row instead.
                    Icon(
                        painterResource(2131231134),
                        contentDescription = null,
                        tint = Palette.mint
                    )
                }
                Divider(
                    modifier = Modifier.padding(horizontal = (24).dp),
                    color = Palette.peach
                )
            }
            // This row repeats the layout above, but it appears only when the subscription lists
            // any vehicle types and it calls onValidForClick.
            if (subscription.vehicleTypes.isNotEmpty()) {
                Row(
                    modifier = ClipModifier(
                        Modifier.padding(
                            start = 8.dp,
                            end = 8.dp
                        ), RoundedCornerShape(16.dp)
                    ).clickable { onValidForClick() }
                        .padding(start = 16.dp, top = 15.dp, end = 16.dp, bottom = 15.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    SubscriptionText(
                        text = resolveString(strings, "subscription.valid.for"),
                        modifier = Modifier.weight(1f).padding(top = 0.dp, end = 8.dp),
                        color = Palette.ink,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Medium,
                        lineHeight = 24.sp,
                        softWrap = false,
                        maxLines = 1
                    )
                    Icon(
                        painterResource(2131231134),
                        contentDescription = null,
                        tint = Palette.mint
                    )
                }
                Divider(
                    modifier = Modifier.padding(horizontal = (24).dp),
                    color = Palette.peach
                )
            }
        }

        // The weight takes all leftover height in the caller's column, which pushes the button or
        // spacer below it to the bottom.
        Spacer(Modifier.weight(1f))
        // The cancel button is offered only when some daily-usage entry has exactly the label
        // "subscription.next.payment.date", compared as a plain string.
        val hasNextPayment = remember(subscription.dailyUsage) {
            subscription.dailyUsage.any { it.label == "subscription.next.payment.date" }
        }
        if (hasNextPayment) {
            // navigationBarsPadding adds the system navigation-bar inset below the button. The
            // else branch applies it as well, so the bottom gap matches in both cases.
            ComponentFactory.button(
                onClick = { onCancel(subscription) },
                modifier = Modifier.fillMaxWidth(1.0f)
                    .padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 16.dp)
                    .navigationBarsPadding(),
                text = resolveString(strings, "subscription.cancel.button"),
                background = (Palette.peach),
                contentColor = ButtonStyles.contentColor(false, Palette.lemon),
                shadow = (false)
            )
        } else Spacer(Modifier.fillMaxWidth(1.0f).height(24.dp).navigationBarsPadding())
    }

}
