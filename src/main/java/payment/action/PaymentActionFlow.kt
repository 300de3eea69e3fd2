/*
 * Collects the holder's actions flow with a single PaymentActionCollector built from the given
 * arguments, and suspends for as long as that collection runs.
 */
package payment.action

import analytics.PaymentAnalytics
import androidx.compose.runtime.MutableState
import app.core2.PaymentMethodsHolder
import settings.ChatSettings
import sheet.PaymentLauncher
import app.theme2.BrandColors

suspend fun PaymentMethodsHolder.runPaymentActionFlow(
    router: ChatSettings,
    clientSecret: String,
    analytics: PaymentAnalytics,
    clock: BrandColors,
    launcher: PaymentLauncher,
    merchantName: String,
    loadingState: MutableState<Boolean>,
    errorState: MutableState<String>
) {
    // Actions are handled one at a time, in emission order, by this one collector instance.
    actions.collect(
        collector = PaymentActionCollector(
            router = router,
            clientSecret = clientSecret,
            analytics = analytics,
            clock = clock,
            launcher = launcher,
            merchantName = merchantName,
            loadingState = loadingState,
            errorState = errorState
        )
    )
}
