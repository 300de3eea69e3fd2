package app.language

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import app.profile.ListDialog as AlertDialog

/**
 * changeLanguageRoute's dialog: the app's languages with the selected one marked, and a button
 * that saves a changed choice or closes the dialog. The composable of the merged
 * app/ui/payment/SubscriptionComponents.kt, whose other composables (the subscription list's)
 * wait on classes that no file holds.
 */
@Composable
fun LanguageDialog(languageViewModel: LanguageViewModel = hiltViewModel()){
    val state = languageViewModel.uiState.collectAsState()
    val userData by languageViewModel.userService.observe().collectAsState()

    val titleAlert = userData.resolveString("profile.option.language")
    val confirmText = userData.resolveString("profile.language.save")
    val dismissText = userData.resolveString("profile.language.close")
    AlertDialog(
        onDismissRequest = languageViewModel::onDismissRequest,
        title = titleAlert,
        items = state.value.languages,
        selectedCode = state.value.selectedLanguageCode,
        buttonText = if (state.value.showSaveButton) confirmText else dismissText,
        onButtonClick = languageViewModel::onButtonClick,
        buttonLoading = state.value.saveButtonLoading,
        loading = state.value.loading
    )
}
