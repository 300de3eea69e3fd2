package app.webpayment

import app.ui.util.ViewState

/**
 * What the web payment screen shows over the payment page: the success, error or expiration
 * dialog. Each starts hidden.
 */
data class WebPaymentUiState(
    @JvmField val showSuccessDialog: Boolean,
    @JvmField val showErrorDialog: Boolean,
    @JvmField val showExpirationDialog: Boolean,
) : ViewState
