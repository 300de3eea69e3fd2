package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.core2.PaymentMethodsHolder
import app.ui.StringResolver
import com.stripe.android.payments.paymentlauncher.PaymentResult
import kotlinx.coroutines.flow.StateFlow
import payment.action.RequiresAction
import tormevan.app.R
import tormevan.rider.data.payment.AddPaymentMethod
import tormevan.rider.data.payment.PaymentMethod

/** The current value of [flow] as state, updated while this stays in the composition. */
@Composable
fun <T> collectState(flow: StateFlow<T>): State<T> = flow.collectAsState()

/**
 * A payment method's row: [leadingContent], then [text] taking the space left, then
 * [trailingContent]. It takes clicks only while [enabled] and not [loading].
 */
@Composable
fun PaymentMethodRow(
    text: String,
    onClick: () -> Unit,
    enabled: Boolean,
    loading: Boolean,
    leadingContent: @Composable () -> Unit,
    fontSize: TextUnit,
    fontWeight: FontWeight,
    lineHeight: TextUnit,
    trailingContent: @Composable () -> Unit,
) {
    LabeledIconRow(text, onClick, leadingContent, fontSize, fontWeight, lineHeight, trailingContent, enabled && !loading)
}

/** The logo at the end of an add-method row: the payment provider's mark. */
@Composable
fun PaymentMethodLogo(method: AddPaymentMethod) {
    Image(
        painter = painterResource(R.drawable.ic_payment_provider),
        contentDescription = method.name,
        modifier = Modifier.size(24.dp),
    )
}

/** The payment methods screen's top bar: its title and the back button. */
@Composable
fun PaymentMethodsTopBar(translations: StringResolver, onBack: () -> Unit) {
    ScreenTopBar(title = translations.getString("wallet.payment.method"), onBack = onBack)
}

/**
 * Follows the card payment steps that the view model sends on [holder] while the screen shows. A
 * step that still requires the customer's action with the bank (RequiresAction) can't be finished
 * on this screen and ends through [onError]; cards are added on the add-card screen, so the other
 * steps need nothing here. [onPaymentMethod], [onResult] and [onCanceled] take what a Stripe step
 * hands back: a created method, its result, or the customer's cancel.
 */
@Composable
fun StripePaymentLauncher(
    holder: PaymentMethodsHolder,
    onPaymentMethod: (PaymentMethod) -> Unit,
    onResult: (PaymentResult) -> Unit,
    onError: () -> Unit,
    onCanceled: () -> Unit,
) {
    val currentOnError = rememberUpdatedState(onError)
    LaunchedEffect(holder) {
        holder.flow.collect { action ->
            if (action is RequiresAction) {
                currentOnError.value()
            }
        }
    }
}
