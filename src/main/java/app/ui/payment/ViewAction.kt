package app.ui.payment

/**
 * Something the user did on a payment screen, handed to its view model's onIntent.
 */
abstract class ViewAction
