package app.loyalty

/**
 * What the loyalty screen shows; the screen draws its levels only for a [LoyaltySuccess].
 */
interface LoyaltyUiState
