package verification

import payment.PaymentResult

/**
 * Snapshot of the verification screen, replaced whole on each update.
 */
data class VerificationViewState(
    val isProcessing: Boolean,
    val requestFocus: Boolean,
    val errorMessage: PaymentResult?,
    val isSendingNewCode: Boolean,
    val didSendNewCode: Boolean,
    val redactedPhoneNumber: String,
    val email: String,
    val isDialog: Boolean
)
