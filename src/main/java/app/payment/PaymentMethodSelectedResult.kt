/*
 * Serializable id and title pair for a chosen payment method.
 */
package app.payment

import java.io.Serializable

data class PaymentMethodSelectedResult(val id: String, val title: String): Serializable
