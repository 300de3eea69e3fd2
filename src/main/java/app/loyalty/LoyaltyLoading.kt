package app.loyalty

/**
 * The loyalty screen's state until the programme has loaded: the screen shows its placeholder.
 */
object LoyaltyLoading : LoyaltyUiState {
    override fun toString(): String = "Loading"
}
