package app.ui.subscription

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.theme2.Palette
import tormevan.app.R
import tormevan.rider.data.subscription.SubscriptionsResponse

/**
 * The subscriptions screen's title bar action: a help button that calls [onFaqClick], shown once
 * the response says that the subscriptions FAQ is available.
 */
@Composable
fun SubscriptionActions(response: SubscriptionsResponse?, onFaqClick: () -> Unit) {
    if (response?.isFaqAvailable == true) {
        IconButton(onClick = onFaqClick) {
            Icon(painterResource(R.drawable.ic_help), contentDescription = null, tint = Palette.textPrimary)
        }
    }
}
