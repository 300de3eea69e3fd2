package app.ui.viewmodel

import androidx.lifecycle.ViewModel
import app.startup3.LocalizationRepository

/**
 * Holds only its injected dependency, the localization repository that its screen reads its
 * strings from; the view model keeps no state itself.
 */
class ScopedStateViewModel(
    val localization: LocalizationRepository,
) : ViewModel()
