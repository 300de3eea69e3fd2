/*
 * Holds the screen state for subscriptions. Handlers change it through copy, as
 * PurchaseResultHandler does to raise the success dialog.
 */
package app.subscription

import app.ui.util.ViewState
import tormevan.rider.data.subscription.Subscription

data class SubscriptionViewState(
    val isLoading: Boolean,
    val isSubscriptionsForAreaLoading: Boolean,
    val selectedSubscription: Subscription?,
    val showPurchaseSuccessDialog: Boolean,
    val showValidInDialog: Boolean,
    val showValidForDialog: Boolean,
    val dialog: Any? = null,
) : ViewState
