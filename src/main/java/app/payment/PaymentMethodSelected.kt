package app.payment

import tormevan.rider.data.vehicle.SelectedPaymentMethod

/**
 * The payment methods screen's event that a method was chosen: the navigation graph hands
 * [paymentMethod] to the home route as its SelectedPaymentMethodResult.
 */
class PaymentMethodSelected(@JvmField val paymentMethod: SelectedPaymentMethod?)
