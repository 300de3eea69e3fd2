package scheduled

/**
 * The result that the taxi's scheduled rides screen hands back to the taxi screen: the server's
 * message to show there.
 */
data class ScheduledRidesResult(val payload: String?)
