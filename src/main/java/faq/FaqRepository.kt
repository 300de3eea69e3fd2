package faq

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.startup3.LocalizationRepository
import tormevan.core.ui.screens.mandatoryupdate.MandatoryUpdateDialogArgs
import app.navigation.getUi

/**
 * The mandatory update dialog: its strings and the update details of the route argument (the
 * store link among them). The dialog can't be closed: the app waits for the update.
 */
class FaqRepository(
    @JvmField val savedStateHandle: SavedStateHandle,
    @JvmField val localization: LocalizationRepository,
) : ViewModel() {

    /** The localized strings that the dialog shows. */
    val strings = localization.observe()

    /** The route argument, URL-encoded JSON; a missing argument fails construction. */
    val args: MandatoryUpdateDialogArgs = savedStateHandle.getUi("argumentPlaceholder")
}
