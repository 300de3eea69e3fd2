/*
 * Builds the language screen state from the fetched languages, the picked code and the
 * save-loading flag, checked against the stored app language.
 */
package app.language

import app.ui.components2.ClickableListItem
import kotlinx.coroutines.flow.first
import tormevan.rider.data.app.Language

class LanguageStateLoader(private val viewModel: LanguageViewModel) {

    suspend fun load(
        languages: List<Language>,
        selectedCode: String?,
        saveLoading: Boolean
    ): LanguageState {
        val appPrefs = viewModel.languageRepository.appPreferences.first()
        val currentCode = appPrefs.appLanguageCode

        val listItems = languages.map { language ->
            ClickableListItem(language.id, language.name) {
                // A tap stores the row's id as the picked code, which re-runs this load through
                // the combined flow.
                viewModel.selectedLanguageState.value = language.id
            }
        }

        val effectiveCode = selectedCode ?: currentCode
        // Save shows only for a real change: with "en" stored, picking "de" shows it, while
        // picking "en" or nothing hides it.
        val showSave = selectedCode != null && selectedCode != currentCode

        return LanguageState(
            loading = false,
            languages = listItems,
            selectedLanguageCode = effectiveCode,
            showSaveButton = showSave,
            saveButtonLoading = saveLoading
        )
    }
}
