package faq

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.startup3.LocalizationRepository

/**
 * The FAQ screen: its questions and answers come from the localized strings.
 */
class FaqRepository(
    @JvmField val savedStateHandle: SavedStateHandle,
    @JvmField val localization: LocalizationRepository,
) : ViewModel() {

    /** The localized strings that hold the questions and answers. */
    val strings = localization.state()
}
