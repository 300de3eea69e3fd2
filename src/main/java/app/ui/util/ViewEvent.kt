package app.ui.util

/**
 * A one-time event that a screen's view model sends to its content (a dialog, a navigation step).
 */
interface ViewEvent
