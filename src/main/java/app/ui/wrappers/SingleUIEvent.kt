package app.ui.wrappers

/**
 * A one-off event sent from a view model to its screen, handled once.
 */
interface SingleUIEvent

/**
 * An event of the sign-up flow sent by [SignUpViewModel].
 */
interface SignUpEvent : SingleUIEvent

/**
 * An event that the registration screen hands to its host.
 */
interface RegistrationEvent
