package core

import app.coroutines.CoroutineUtils
import payment2.PaymentRepository

/**
 * What a payment screen's session work runs on: the request launcher, the payment repository and
 * the error router that handles what the server reports beside its data.
 */
class PaymentSessionHandler(
    @JvmField val sessionScope: CoroutineUtils,
    @JvmField val paymentRepository: PaymentRepository,
    @JvmField val eventRouter: EventRouter
)
