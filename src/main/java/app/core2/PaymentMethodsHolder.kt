package app.core2

import app.coroutines.CoroutineUtils
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import payment.action.PaymentAction
import payment2.PaymentRepository

/**
 * What the payment screens share for one view model: the request launcher, the payment
 * repository and the card payment flow's steps, sent on [channel] and collected from [flow]
 * (built from that same channel). The DI sets each field after construction.
 */
class PaymentMethodsHolder {
    lateinit var sessionScope: CoroutineUtils

    lateinit var paymentRepository: PaymentRepository

    lateinit var channel: Channel<PaymentAction>

    lateinit var flow: Flow<PaymentAction>
}
