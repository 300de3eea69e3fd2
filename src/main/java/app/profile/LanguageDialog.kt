package app.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import app.language.LanguageViewModel

/**
 * The language dialog of changeLanguageRoute (app.ui.payment.LanguageDialog of the merged
 * SubscriptionComponents.kt): the app's languages with the chosen one marked, and a save button
 * once another is chosen (a close button until then).
 */
@Composable
fun LanguageDialog(languageViewModel: LanguageViewModel = hiltViewModel()){
    val state = languageViewModel.uiState.collectAsState()
    val userData by languageViewModel.userService.observe().collectAsState()

    val titleAlert = userData.resolveString("profile.option.language")
    val confirmText = userData.resolveString("profile.language.save")
    val dismissText = userData.resolveString("profile.language.close")
    ListDialog(
        onDismissRequest = languageViewModel::onDismissRequest,
        title = titleAlert,
        languages = state.value.languages,
        selectedLanguageCode = state.value.selectedLanguageCode,
        buttonText = if (state.value.showSaveButton) confirmText else dismissText,
        onButtonClick = languageViewModel::onButtonClick,
        saveButtonLoading = state.value.saveButtonLoading,
        loading = state.value.loading
    )
}
