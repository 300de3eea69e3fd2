package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.core2.PaymentMethodsHolder
import app.ui.StringResolver
import com.stripe.android.PaymentConfiguration
import com.stripe.android.payments.paymentlauncher.PaymentResult
import com.stripe.android.payments.paymentlauncher.rememberPaymentLauncher
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import com.stripe.android.paymentsheet.rememberPaymentSheet
import kotlinx.coroutines.flow.StateFlow
import payment.action.ConfirmPaymentIntent
import payment.action.OpenAddPaymentMethod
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
 * Follows the card payment steps that the view model sends on [holder] while the screen shows,
 * with Stripe set up on the server's [publishableKey]. A payment intent for a new method opens
 * Stripe's payment sheet (OpenAddPaymentMethod) and confirm params go to Stripe's payment launcher
 * (ConfirmPaymentIntent); their outcome goes to [onResult]. A step that still requires the
 * customer's action with the bank (RequiresAction) can't be finished on this screen and ends
 * through [onError]. [onPaymentMethod] and [onCanceled] take a created method or the customer's
 * cancel.
 */
@Composable
fun StripePaymentLauncher(
    holder: PaymentMethodsHolder,
    onPaymentMethod: (PaymentMethod) -> Unit,
    onResult: (PaymentResult) -> Unit,
    onError: () -> Unit,
    onCanceled: () -> Unit,
    publishableKey: String? = null,
) {
    val context = LocalContext.current
    val currentOnError = rememberUpdatedState(onError)
    val currentOnResult = rememberUpdatedState(onResult)
    LaunchedEffect(publishableKey) {
        if (publishableKey != null) PaymentConfiguration.init(context, publishableKey)
    }
    val paymentSheet = rememberPaymentSheet { result ->
        currentOnResult.value(
            when (result) {
                is PaymentSheetResult.Completed -> PaymentResult.Completed
                is PaymentSheetResult.Canceled -> PaymentResult.Canceled
                is PaymentSheetResult.Failed -> PaymentResult.Failed(result.error)
            },
        )
    }
    val paymentLauncher = rememberPaymentLauncher(publishableKey.orEmpty()) { currentOnResult.value(it) }
    LaunchedEffect(holder) {
        holder.flow.collect { action ->
            when (action) {
                is RequiresAction -> currentOnError.value()
                is OpenAddPaymentMethod -> paymentSheet.presentWithPaymentIntent(
                    action.paymentIntentClientSecret,
                    PaymentSheet.Configuration(context.getString(R.string.app_name)),
                )
                is ConfirmPaymentIntent -> paymentLauncher.confirm(action.params)
                else -> Unit
            }
        }
    }
}
