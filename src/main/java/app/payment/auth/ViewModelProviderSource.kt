/*
 * Returns, on each call, the activity's view model store when index is 0, and its default creation
 * extras for any other index.
 */
package app.payment.auth

import com.stripe.android.view.PaymentAuthWebViewActivity

class ViewModelProviderSource(private val activity: PaymentAuthWebViewActivity, private val index: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (index) {
            0 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
