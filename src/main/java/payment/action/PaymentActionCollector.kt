/*
 * Reacts to each PaymentAction it receives from a flow. A completion navigates, a requires-action
 * or confirmation updates errorState and analytics, and an add-method action builds a themed sheet
 * config from the brand colors and launches it. The two Compose states are shared with the caller:
 * errorState is written here, while loadingState is only observed.
 */
package payment.action

import analytics.PaymentAnalytics
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.graphics.toArgb
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.take
import settings.ChatSettings
import sheet.BorderStyle
import sheet.ButtonStyle
import sheet.ButtonTypography
import app.flow4.IntArgConfig
import sheet.PaymentLauncher
import app.flow4.PaymentMethodInfo
import sheet.PaymentSheetConfig
import sheet.Shadows
import sheet.StyleInsets
import sheet.TextStyle
import sheet.ThemeStyle
import style.DefaultSizes
import app.theme2.BrandColors

class PaymentActionCollector(
    val router: ChatSettings,
    val clientSecret: String,
    val analytics: PaymentAnalytics,
    val clock: BrandColors,
    val launcher: PaymentLauncher,
    val merchantName: String,
    val loadingState: MutableState<Boolean>,
    val errorState: MutableState<String>
) : FlowCollector<PaymentAction> {

    override suspend fun emit(value: PaymentAction) {
        when (value) {
            is PaymentCompleted -> {
                // Wait for the first snapshot of the loading state before navigating.
                snapshotFlow { loadingState.value }.take(1).collect()
                // Navigation passes the constructor's clientSecret and the completed action's id,
                // and the other two arguments are null.
                router.navigate(clientSecret, null, value.id, null)
            }
            is RequiresAction -> {
                // The action's client secret, not a message, is written into errorState.
                errorState.value = value.clientSecret
                analytics.logRequiresAction(value.clientSecret)
            }
            is OpenAddPaymentMethod -> {
                // Both the first and third color slots read clock.background, while primaryArgb
                // fills the second and fifth slots.
                val background = clock.background
                val primary = clock.primary
                val secondBackground = clock.background
                val primaryArgb = primary.toArgb()
                // The same StyleInsets instance is used for both ButtonStyle color arguments
                // below.
                val buttonColors = StyleInsets(
                    background.toArgb(),
                    primaryArgb,
                    secondBackground.toArgb(),
                    DefaultSizes.accent.toArgb(),
                    primaryArgb
                )
                val sheetState = IntArgConfig(16)
                val appearance = PaymentMethodInfo(
                    ThemeStyle.DEFAULT,
                    ThemeStyle.DEFAULT,
                    TextStyle(12f, 1f),
                    BorderStyle(1.1f, 2131296260),
                    ButtonStyle(
                        buttonColors,
                        buttonColors,
                        Shadows(24f, 0f),
                        ButtonTypography(2131296258, 16f)
                    )
                )
                // The launcher receives the action's intent client secret, not the constructor's
                // clientSecret.
                launcher.launch(
                    value.paymentIntentClientSecret,
                    PaymentSheetConfig(merchantName, appearance, sheetState, 2814)
                )
            }
            is ConfirmPaymentIntent -> {
                // Setting errorState to empty before logging clears any text left by an earlier
                // RequiresAction.
                errorState.value = ""
                analytics.logConfirmation(value.params)
            }
        }
    }
}
