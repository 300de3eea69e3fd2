package app.coroutines

import app.ui.sheet.UnsupportedOperations
import kotlinx.coroutines.flow.first

class SupportLinkLoader(
    private val viewModel: LinkViewModel,
    private val onResult: (OpenWebView) -> Unit,
    private val title: String,
) {
    /**
     * Resolves the support link for the app language and hands it to onResult, once per call.
     */
    suspend operator fun invoke() {
        // Takes only the current values; later changes are not observed.
        val settings = Eh.q0_2(viewModel.profileSource.dataStore, 0).first()
        val localized = viewModel.settingsSource.dataStore.first()
        val url = UnsupportedOperations.localize(
            settings.supportUrl,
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
