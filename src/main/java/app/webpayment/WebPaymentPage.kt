package app.webpayment

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.core.PickAndShowFile
import app.invite.share.PaymentCallback
import app.ui.StringResolver
import app.ui.components2.WeightedButton
import app.ui.util.resolveString

/**
 * The web payment page: a titled bar with the back button above the provider's page at [url].
 * The page's own addresses report its outcome (PaymentCallback's URL branch, on the lowercased
 * [paymentProvider]): success without a dialog, success, error, expiry, close and a saved card.
 */
@Composable
fun WebPaymentPage(
    strings: StringResolver,
    onBack: () -> Unit,
    url: String,
    paymentProvider: String,
    onPaymentSuccessNoDialog: () -> Unit,
    onPaymentSuccess: () -> Unit,
    onPaymentError: () -> Unit,
    onPaymentExpired: () -> Unit,
    onPaymentClose: () -> Unit,
    onCardSaved: () -> Unit,
) {
    Column {
        WeightedButton(title = resolveString(strings, "payment.view.title"), onBack = onBack)
        // The web view client hands every request to the interceptor as (web view, request).
        val interceptor = remember(paymentProvider) {
            @Suppress("UNCHECKED_CAST")
            PaymentCallback(
                paymentProvider, onPaymentSuccessNoDialog, onPaymentSuccess, onPaymentError,
                onPaymentExpired, onPaymentClose, onCardSaved,
            ) as (Context, String) -> Boolean
        }
        PickAndShowFile(url, interceptor)
    }
}
