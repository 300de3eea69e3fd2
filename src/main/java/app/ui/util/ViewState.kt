package app.ui.util

/**
 * What a screen shows at one moment: the state type that a screen's view model holds and its
 * content draws.
 */
interface ViewState
