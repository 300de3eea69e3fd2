package app.ui.language

import app.ui.util.ViewState

/**
 * The rate-ride screen's state: whether its submit button can send the rating, which needs a
 * picked star rating and no rating request in flight.
 */
data class SubmitState(
    @JvmField val submitEnabled: Boolean,
) : ViewState
