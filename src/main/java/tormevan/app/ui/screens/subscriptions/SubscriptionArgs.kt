package tormevan.app.ui.screens.subscriptions

import com.squareup.moshi.JsonClass

/**
 * Arguments of the subscriptions screen; subAccountId is the corporate sub-account whose
 * subscriptions are shown, null for the rider's own.
 */
@JsonClass(generateAdapter = true)
data class SubscriptionArgs(
    val subAccountId: Int? = null,
)
