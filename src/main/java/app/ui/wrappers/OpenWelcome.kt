package app.ui.wrappers

/**
 * Sign-up event asking to go back to the welcome screen.
 */
data object OpenWelcome : SignUpEvent
