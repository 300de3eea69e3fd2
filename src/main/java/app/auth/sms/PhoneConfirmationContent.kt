package app.auth.sms

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import app.ui.StringResolver

/**
 * The phone confirmation screen's content: a white full-size surface that draws
 * RateRideContentLambda's mode 0 (the top bar, the info text with the calling code and number,
 * the SMS code fields, the resend button and the continue button).
 */
@Composable
fun phoneConfirmationContent(
    translations: StringResolver,
    onBack: () -> Unit,
    phone: String,
    rating: String,
    codes: List<Char?>,
    onCodeChange: (index: Int, char: String) -> Unit,
    focusRequesters: List<FocusRequester>,
    resendMillis: Int,
    isResendLoading: Boolean,
    onResend: () -> Unit,
    isContinueEnabled: Boolean,
    onContinue: () -> Unit,
    isContinueLoading: Boolean,
) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = Color.White
    ) {
        @Suppress("UNCHECKED_CAST")
        RateRideContentLambda(
            translations, onBack, phone, rating, codes, onCodeChange as Function2<Any?, Any?, Any?>,
            focusRequesters, resendMillis, isResendLoading, onResend, onContinue, isContinueEnabled,
            isContinueLoading
        ).invoke(currentComposer, 0)
    }
}
