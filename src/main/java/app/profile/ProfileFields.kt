package app.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.theme2.Palette
import app.ui.StringResolver
import app.ui.util.TextFieldState
import app.ui.input.InputTextField
import app.ui.components.checkboxColors

/** The profile's name field: [label] while it is empty, [value] edited through [onValueChange]. */
@Composable
fun NameField(label: String, value: String, onValueChange: (String) -> Unit) {
    InputTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
        placeholder = { Text(label) },
        keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words, imeAction = ImeAction.Next),
    )
}

/**
 * The profile's phone field: the app's one-line field with [value], [label] shown while it is
 * empty and [enabled]; the arguments are named, so that the field's other settings keep their
 * defaults.
 */
@Composable
fun PhoneField(value: String, onValueChange: (String) -> Unit, modifier: Modifier, label: (@Composable () -> Unit)?, enabled: Boolean) {
    InputTextField(value = value, onValueChange = onValueChange, modifier = modifier, placeholder = label, enabled = enabled)
}

/**
 * The profile's e-mail field: as the name field, with the e-mail keyboard, and marked as wrong
 * while [isError].
 */
@Composable
fun EmailField(label: String, value: String, onValueChange: (String) -> Unit, isError: Boolean) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
        placeholder = { Text(label) },
        isError = isError,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
        singleLine = true,
        shape = RoundedCornerShape(12.dp),
        colors = OutlinedTextFieldDefaults.colors(
            focusedBorderColor = Palette.accent,
            unfocusedBorderColor = Palette.divider,
            errorBorderColor = Palette.error,
            cursorColor = Palette.accent,
        ),
    )
}

/**
 * The marketing consent row: a checkbox (a spinner in its place while the choice is being saved)
 * and its [text].
 */
@Composable
fun MarketingCheckbox(
    text: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    enabled: Boolean,
    loading: Boolean,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(modifier = Modifier.size(48.dp), contentAlignment = Alignment.Center) {
            if (loading) {
                CircularProgressIndicator(modifier = Modifier.size(24.dp), color = Palette.accent, strokeWidth = 2.dp)
            } else {
                Checkbox(
                    checked = checked,
                    onCheckedChange = onCheckedChange,
                    enabled = enabled,
                    colors = checkboxColors(),
                )
            }
        }
        Text(text = text, color = Palette.textPrimary, fontSize = 14.sp)
    }
}

/**
 * A row of the profile's menu: [icon] (when given) and [title] in [titleColor] (the text color
 * when unspecified); a tap runs [onClick].
 */
@Composable
@JvmName("ProfileMenuItem")
fun ProfileMenuItem(title: String, titleColor: Color, onClick: () -> Unit, icon: (@Composable () -> Unit)?) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 56.dp)
            .clickable(onClick = onClick)
            .padding(horizontal = 24.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (icon != null) {
            icon()
            Spacer(modifier = Modifier.width(16.dp))
        }
        Text(text = title, color = if (titleColor.isSpecified) titleColor else Palette.textPrimary, fontSize = 16.sp)
    }
}

/**
 * The profile's content: the title bar with its save button, then the loading spinner or the
 * form (name, e-mail and phone fields), the menu (questionnaire, language, legal documents,
 * document verification), the marketing consent and the account actions, as [ProfileScreen] lays
 * them out.
 */
@Composable
fun ProfileContent(
    strings: StringResolver,
    isLoading: Boolean,
    saveEnabled: Boolean,
    saveLoading: Boolean,
    onSaveClick: () -> Unit,
    name: String,
    onNameChanged: (String) -> Unit,
    emailState: TextFieldState,
    onEmailChanged: (String) -> Unit,
    phone: String,
    questionnaireEnabled: Boolean,
    showDocumentVerification: Boolean,
    onNavigate: (Any?) -> Unit,
    showMarketing: Boolean,
    marketingChecked: Boolean,
    marketingEnabled: Boolean,
    onBackClick: () -> Unit,
    showDeleteCard: Boolean,
    onLanguageClick: () -> Unit,
    onLegalClick: () -> Unit,
    onDeleteCardClick: () -> Unit,
    onLogoutClick: () -> Unit,
    onDeleteAccountClick: () -> Unit,
    onMarketingChanged: (Boolean) -> Unit,
    marketingLoading: Boolean,
) {
    ProfileScreen(
        isLoading, strings, onBackClick, onSaveClick, saveEnabled, saveLoading, questionnaireEnabled, onNavigate,
        onLanguageClick, onLegalClick, showDocumentVerification, showMarketing, marketingChecked, onMarketingChanged,
        marketingEnabled, marketingLoading, showDeleteCard, onDeleteCardClick, onLogoutClick, onDeleteAccountClick,
        name, onNameChanged, emailState, onEmailChanged, phone,
    ).invoke(currentComposer, 0)
}

/**
 * The profile route: the state of [viewModel] (the route entry's view model when null) laid out by
 * [ProfileContent]. The field changes and the marketing consent go to the view model's
 * StateUpdater, the questionnaire and document verification rows to [onNavigate], the save, back
 * and the other menu rows to the view model's actions.
 */
@Composable
@Suppress("UNCHECKED_CAST")
fun ProfileRoute(viewModel: ProfileViewModel?, onNavigate: (Any?) -> Unit) {
    val viewModel = viewModel ?: hiltViewModel<ProfileViewModel>()
    val state by viewModel.viewState.collectAsState()
    val strings by viewModel.onResult.observe().collectAsState()
    val user by viewModel.userProfile.collectAsState()
    val onNameChanged = remember(viewModel) { StateUpdater(viewModel, 0) as (String) -> Unit }
    val onEmailChanged = remember(viewModel) { StateUpdater(viewModel, 1) as (String) -> Unit }
    val onMarketingChanged = remember(viewModel) { StateUpdater(viewModel, 2) as (Boolean) -> Unit }
    ProfileContent(
        strings, state.isLoading, state.isSaveButtonEnabled, state.saveButtonLoading, viewModel::onSaveClick,
        state.name, onNameChanged, state.emailTextField, onEmailChanged, state.phoneNumber,
        user?.hasPreRideQuestionnaire == true, state.showDocumentVerificationRow, onNavigate,
        state.marketingEmailsCheckboxEnabled, state.agreeMarketing, state.isAgreeMarketingClickable,
        viewModel::onBackClick, state.isCardAdded, viewModel::onLanguageClick, viewModel::onLegalDocsClick,
        viewModel::onDeleteCardClick, viewModel::onLogoutClick, viewModel::onDeleteAccountClick,
        onMarketingChanged, state.isAgreeMarketingLoading,
    )
}
