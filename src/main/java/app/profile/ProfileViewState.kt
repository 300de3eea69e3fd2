package app.profile

import app.ui.util.TextFieldState
import app.ui.util.UiState

/**
 * Screen state for the profile; the overridden fields come from UiState, and dialog defaults to
 * null, meaning no dialog is shown.
 */
data class ProfileViewState(
    val isLoading: Boolean,
    override val isSaveButtonEnabled: Boolean,
    override val saveButtonLoading: Boolean,
    override val name: String,
    override val emailTextField: TextFieldState,
    override val phoneNumberLabel: String,
    override val phoneNumber: String,
    val showDocumentVerificationRow: Boolean,
    val agreeMarketing: Boolean,
    val isAgreeMarketingClickable: Boolean,
    val isAgreeMarketingLoading: Boolean,
    val isCardAdded: Boolean,
    override val marketingEmailsCheckboxEnabled: Boolean,
    override val dialog: ConfigBundle? = null,
) : UiState
