package banner

/**
 * The notice shown above the taxi home's top bar: the rider's taxi use is blocked, an error of
 * the taxi service, or a message (of the ride or of the chosen taxi class).
 */
sealed class TaxiNotice {
    object Blocked : TaxiNotice()

    data class Error(val message: String) : TaxiNotice()

    data class Message(val message: String) : TaxiNotice()
}
