package app.invite.share

import app.localization.LocalizationState
import app.ui.StringResolver
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * The app's texts, as the invite screen's share actions read them: each state of the localization
 * ([state], LocalizationRepository.state()) as a StringResolver. [kind] names the share action
 * that reads them: 0 e-mail, 1 other apps, 2 SMS.
 */
class ShareTextsFlow(private val state: StateFlow<*>, val kind: Int) : Flow<StringResolver> {
    override suspend fun collect(collector: FlowCollector<StringResolver>) {
        state.collect { collector.emit(StringResolver((it as LocalizationState).texts)) }
    }
}
