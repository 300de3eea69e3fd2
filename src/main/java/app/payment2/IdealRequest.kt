package app.payment2

import app.dispatch.DependencyBundle
import payment2.PaymentRepository

suspend fun DependencyBundle.idealRequest(price: Long): Any? {
    // This takes the repository from second, while the Bancontact request uses first.
    return (this.second as PaymentRepository).methodPaymentIntents(price, "IDEAL")
}
