package app.ui.viewmodel

import androidx.lifecycle.ViewModel
import app.startup3.LocalizationRepository

/**
 * A screen's view model that only reads the localized strings.
 */
class ScopedStateViewModel(
    @JvmField val localization: LocalizationRepository,
) : ViewModel()
