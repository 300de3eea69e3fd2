package app.subscription

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors
import app.ui.StringResolver
import app.ui.payment.SubscriptionItem
import app.ui.util.resolveString
import tormevan.rider.data.subscription.Subscription

/**
 * The plan list of the subscription sheet: one card per plan of [subscriptions], the card of the
 * selected [subscription] marked, a click on a card handing its plan to [onSelect]. Nothing is
 * listed while no plan is selected.
 *
 * The row is expanded (the caller gives it a fixed [expandedHeight]) while the height that it is
 * given is at most [expandedHeight] + 1dp, so a short screen still shows the list at that height.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BoxWithConstraintsScope.SubscriptionItemContent(
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    expandedHeight: Dp,
    localizationManager: StringResolver,
    subscription: Subscription?,
    subscriptions: List<Subscription>,
    onSelect: (Subscription) -> Unit
) {
    val compact = maxHeight <= expandedHeight + 1.dp
    if (compact != expanded) {
        onExpandedChange(compact)
    }
    Column(Modifier) {
        val title = resolveString(localizationManager, "subscription.days.title")
        Box(Modifier.fillMaxSize().weight(1f).padding(top = 27.dp)) {
            if (subscription != null) {
                // The cards' ripple takes the primary colour at 17% in every state.
                val rippleConfiguration = RippleConfiguration(
                    LocalAppColors.current.primary,
                    RippleAlpha(0.17f, 0.17f, 0.17f, 0.17f)
                )
                CompositionLocalProvider(LocalRippleConfiguration provides rippleConfiguration) {
                    LazyColumn {
                        items(subscriptions) { plan ->
                            SubscriptionItem(
                                plan,
                                plan.id == subscription.id,
                                { onSelect(plan) },
                                title,
                                localizationManager
                            )
                        }
                    }
                }
            }
        }
    }
}
