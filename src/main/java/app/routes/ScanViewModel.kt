package app.routes

import androidx.lifecycle.viewModelScope
import app.routes.ScanStartLambda as SwitchLambda
import app.navigation.NavigationDispatcher
import app.startup3.LocalizationRepository
import app.startup3.SettingsRepository
import app.ui.util.ScopedViewModel
import app.ui.util.ViewEvent
import app.ui.util.ViewState
import link.confirm.MultiTypeHolder

class ScanViewModel(
    val resources: LocalizationRepository,
    val settingsRepository: SettingsRepository,
    val router: NavigationDispatcher
) : ScopedViewModel() {

    /**
     * Starts empty; nothing shown here adds to it.
     */
    val pendingItems: ArrayList<Any> = ArrayList()

    /**
     * Starts on step 1 with one document upload, no image, flash off and the back camera selected.
     */
    val viewStateHolder: MultiTypeHolder<ScanIdViewState> = MultiTypeHolder(
        scope = viewModelScope,
        initialState = ScanIdViewState(null, 1, 1, false, false, true),
        handler = SwitchLambda(19, this),
    )

    override val config: MultiTypeHolder<out ViewState>
        get() = viewStateHolder
}
