package app.pricing

/** The initial pricing state, shown until the first pricing response. */
object PricingLoading : PricingState

/** The rider confirmed the pricing sheet: the selected package goes back to the caller. */
object PricingConfirmed : PricingFlag

/** The rider asked for the subscriptions of the sub account [subscriptionId]. */
data class SubscriptionRequested(val subscriptionId: Int?) : PricingFlag
