package app.ui.payment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import app.core2.PaymentMethodsHolder
import app.ui.components.StripePaymentLauncher
import com.stripe.android.PaymentConfiguration
import com.stripe.android.payments.paymentlauncher.PaymentResult

/**
 * Stripe's setup for the payment methods page, composed while a method that the rider can add
 * goes through Stripe: Stripe is set up with the server's publishable key, then [onReady] reports
 * whether Google Pay can be offered, which nothing asks here (false). The card flow's steps of
 * [launcher] go through StripePaymentLauncher as on the payment methods screen: a method that
 * Stripe created goes to [onResult] by its id, a completed confirmation to [onFinished], a failed
 * one to [onError] with its message, a canceled one to [onFinished].
 */
@Composable
fun PaymentMethodSetup(
    launcher: PaymentMethodsHolder,
    publishableKey: String?,
    ephemeralKey: String?,
    customerId: String?,
    setupIntent: String?,
    onResult: (String) -> Unit,
    onError: (String) -> Unit,
    onStarted: () -> Unit,
    onFinished: () -> Unit,
    onReady: (Boolean) -> Unit,
) {
    val context = LocalContext.current
    val currentOnReady = rememberUpdatedState(onReady)
    LaunchedEffect(publishableKey) {
        if (publishableKey != null) {
            PaymentConfiguration.init(context, publishableKey)
        }
        currentOnReady.value(false)
    }
    StripePaymentLauncher(
        holder = launcher,
        onPaymentMethod = { onResult(it.id) },
        onResult = { result ->
            when (result) {
                is PaymentResult.Failed -> onError(result.throwable.message.orEmpty())
                else -> onFinished()
            }
        },
        onError = { onError("") },
        onCanceled = onFinished,
    )
}
