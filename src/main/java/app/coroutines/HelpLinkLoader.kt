/*
 * Reads settings and app preferences once from the view model's sources, passes the terms link and
 * app language code to localize, and hands the result with the title to onResult.
 */
package app.coroutines

import app.ui.sheet.UnsupportedOperations
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class HelpLinkLoader(
    private val viewModel: LinkViewModel,
    private val onResult: (OpenWebView) -> Unit,
    private val title: String,
) {
    suspend operator fun invoke() {
        // filterNotNull makes this wait until a non-null settings value is emitted.
        val settings = viewModel.profileSource.dataStore.filterNotNull().first()
        val localized = viewModel.settingsSource.appPreferences.first()
        val url = UnsupportedOperations.localize(
            settings.termsLink,
            localized.appLanguageCode
        )

        onResult(
            OpenWebView(
                link = url,
                title = title
            )
        )
    }
}
