/*
 * Immutable snapshot of the verification screen: processing and resend flags, optional error,
 * masked phone, email and dialog mode.
 */
package verification

import com.stripe.android.core.strings.ResolvableString

data class VerificationViewState(
    val isProcessing: Boolean,
    val requestFocus: Boolean,
    val errorMessage: ResolvableString?,
    val isSendingNewCode: Boolean,
    val didSendNewCode: Boolean,
    val redactedPhoneNumber: String,
    val email: String,
    val isDialog: Boolean
)
