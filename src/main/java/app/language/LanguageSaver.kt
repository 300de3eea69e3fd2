/*
 * Sends the language code through the user repository's updatePhone call.
 */
package app.language

class LanguageSaver(private val viewModel: LanguageViewModel, private val languageCode: String) {
    suspend fun save() = viewModel.userRepository.updatePhone(languageCode)
}
