/*
 * Language screen state: clickable language rows, the code marked as selected, whether the save
 * button shows, and whether that button is loading.
 */
package app.language

import app.ui.components2.ClickableListItem

data class LanguageState(
    val loading: Boolean,
    val languages: List<ClickableListItem>,
    val selectedLanguageCode: String?,
    val showSaveButton: Boolean,
    val saveButtonLoading: Boolean
) {
    // Reports itself as the success state.
    override fun toString(): String =
        "Success(loading=$loading, languages=$languages, selectedLanguageCode=$selectedLanguageCode, showSaveButton=$showSaveButton, saveButtonLoading=$saveButtonLoading)"
}
