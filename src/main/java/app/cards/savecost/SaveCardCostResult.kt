package app.cards.savecost

import java.io.Serializable

/**
 * Represents the result of saving card payment cost information.
 *
 * This data class holds the amount, optional payment method ID, and the payment provider name.
 *
 * @property amount The amount as a [Long].
 * @property paymentMethodId The ID of the payment method, if available. Can be null.
 * @property paymentProvider The name of the payment provider as a [String].
 */
data class SaveCardCostResult(
    val amount: Long,
    val paymentMethodId: String?,
    val paymentProvider: String
) : Serializable
