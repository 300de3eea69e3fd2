package app.ui.util

/**
 * The state of a screen that edits the user's account details: the name, the e-mail field, the
 * phone number and its label, the marketing e-mails checkbox and the save button, with the
 * dialog it shows, if any.
 */
interface UiState {
    val isSaveButtonEnabled: Boolean
    val saveButtonLoading: Boolean
    val name: String
    val emailTextField: TextFieldState
    val phoneNumberLabel: String
    val phoneNumber: String
    val marketingEmailsCheckboxEnabled: Boolean
    val dialog: Any?
}
