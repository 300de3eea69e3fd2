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
    override val dialog: Any? = null,
) : UiState {
    /** A state without a phone number yet: the number is empty until the user has loaded. */
    constructor(
        isLoading: Boolean,
        isSaveButtonEnabled: Boolean,
        saveButtonLoading: Boolean,
        name: String,
        emailTextField: TextFieldState,
        phoneNumberLabel: String,
        showDocumentVerificationRow: Boolean,
        agreeMarketing: Boolean,
        isAgreeMarketingClickable: Boolean,
        isAgreeMarketingLoading: Boolean,
        isCardAdded: Boolean,
        marketingEmailsCheckboxEnabled: Boolean,
    ) : this(
        isLoading, isSaveButtonEnabled, saveButtonLoading, name, emailTextField, phoneNumberLabel, "",
        showDocumentVerificationRow, agreeMarketing, isAgreeMarketingClickable, isAgreeMarketingLoading,
        isCardAdded, marketingEmailsCheckboxEnabled,
    )

    companion object {
        /**
         * The copy that the reducers call: a set bit in [mask] keeps the field at that position
         * (bit 0 isLoading ... bit 13 dialog), a clear bit takes the argument given for it. The
         * call has no argument for isLoading, phoneNumberLabel or dialog: a clear bit sets
         * isLoading to false (the user has loaded), the label to "" and the dialog to null.
         */
        @JvmStatic
        fun `copy$default`(
            state: ProfileViewState,
            isSaveButtonEnabled: Boolean,
            saveButtonLoading: Boolean,
            name: String?,
            emailTextField: TextFieldState?,
            phoneNumber: String?,
            showDocumentVerificationRow: Boolean,
            agreeMarketing: Boolean,
            isAgreeMarketingClickable: Boolean,
            isAgreeMarketingLoading: Boolean,
            isCardAdded: Boolean,
            marketingEmailsCheckboxEnabled: Boolean,
            mask: Int,
        ): ProfileViewState = ProfileViewState(
            if (mask and 1 != 0) state.isLoading else false,
            if (mask and 2 != 0) state.isSaveButtonEnabled else isSaveButtonEnabled,
            if (mask and 4 != 0) state.saveButtonLoading else saveButtonLoading,
            if (mask and 8 != 0) state.name else name!!,
            if (mask and 16 != 0) state.emailTextField else emailTextField!!,
            if (mask and 32 != 0) state.phoneNumberLabel else "",
            if (mask and 64 != 0) state.phoneNumber else phoneNumber!!,
            if (mask and 128 != 0) state.showDocumentVerificationRow else showDocumentVerificationRow,
            if (mask and 256 != 0) state.agreeMarketing else agreeMarketing,
            if (mask and 512 != 0) state.isAgreeMarketingClickable else isAgreeMarketingClickable,
            if (mask and 1024 != 0) state.isAgreeMarketingLoading else isAgreeMarketingLoading,
            if (mask and 2048 != 0) state.isCardAdded else isCardAdded,
            if (mask and 4096 != 0) state.marketingEmailsCheckboxEnabled else marketingEmailsCheckboxEnabled,
            if (mask and 8192 != 0) state.dialog else null,
        )
    }
}
