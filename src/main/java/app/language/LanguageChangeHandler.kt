/*
 * Reloads the user, then syncs localization for the saved language code; on success it pops the
 * back stack up to the language route, and on failure it clears the loading flag.
 */
package app.language

import app.navigation.PopBackStackUpTo
import tormevan.rider.data.user.UpdateUserResponse

class LanguageChangeHandler(private val viewModel: LanguageViewModel, private val languageCode: String) {
    suspend fun handle(response: UpdateUserResponse) {
        viewModel.userRepository.loadUser()
        val result = viewModel.userService.syncLocalization(languageCode, null)
        if (result) {
            viewModel.navigator.navigate(PopBackStackUpTo("changeLanguageRoute", true))
        } else {
            viewModel.loadingState.value = false
        }
    }
}
