/*
 * Pairs a payment method id with whether it is still loading.
 */
package app.payment

data class SelectedPaymentMethod(val id: String, val loading: Boolean)
