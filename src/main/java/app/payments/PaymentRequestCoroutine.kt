/*
 * Packages one payment request as a no-argument suspend function. The constructor captures the
 * provider, amount and method id, and each call to invoke forwards them to the owner's repository
 * and returns its response unchanged.
 */
package app.payments

import tormevan.rider.data.payment.custombaseurl.PaymentRequestResponse

class PaymentRequestCoroutine(
    private val owner: ScreenDependencies,
    private val providerName: String,
    private val amount: Long,
    private val paymentMethodId: String
) : suspend () -> PaymentRequestResponse {
    /** The compiled form: the trailing continuation is null. */
    constructor(owner: ScreenDependencies, providerName: String, amount: Long, paymentMethodId: String, @Suppress("UNUSED_PARAMETER") completion: Any?) :
        this(owner, providerName, amount, paymentMethodId)

    override suspend fun invoke(): PaymentRequestResponse {
        // The provider name is lowercased first, so "Card" and "card" reach the repository as the
        // same string.
        return owner.repository.requestPayment(
            paymentProvider = providerName.lowercase(),
            amount = amount,
            paymentMethodId = paymentMethodId
        )
    }
}
