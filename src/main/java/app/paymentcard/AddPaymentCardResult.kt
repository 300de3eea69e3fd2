/*
 * Serializable navigation result; the add-card dialog fills it with the originating screen.
 */
package app.paymentcard

import java.io.Serializable

data class AddPaymentCardResult(val controlFlow: String) : Serializable
