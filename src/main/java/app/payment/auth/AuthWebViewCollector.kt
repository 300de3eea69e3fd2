/*
 * Suspends while collecting every value the state flow emits, passing each one to an
 * EventCollector built with tag 17 and the activity.
 */
package app.payment.auth

import app.branch.EventCollector
import com.stripe.android.view.PaymentAuthWebViewActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class AuthWebViewCollector(private val stateFlow: MutableStateFlow<*>, private val activity: PaymentAuthWebViewActivity) {
    suspend operator fun invoke(scope: CoroutineScope) {
        stateFlow.collect(EventCollector(17, activity))
    }
}
