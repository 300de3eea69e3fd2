package app.screen.viewmodels

/**
 * The insufficient funds dialog's request to end the running ride, handed to the home screen as
 * the InsufficientFundsEndRideNavigationResult.
 */
object EndRideRequested : java.io.Serializable
