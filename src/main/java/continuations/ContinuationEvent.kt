package continuations

import java.io.Serializable

/**
 * The card-added dialog's result (PaymentCardAddedNavigationResult): the dialog was closed, so the
 * screen under it goes on (the wallet opens the promo code it was adding a card for, the payment
 * method screen clears its pending add action).
 */
object ContinuationEvent : Serializable {
    private fun readResolve(): Any = ContinuationEvent
}
