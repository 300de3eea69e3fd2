package cancellation

/**
 * The result that the scheduled-ride cancel dialog hands back to the taxi screen: the server's
 * message about the cancelled ride.
 */
data class CancelRideResult(val payload: String?) : java.io.Serializable
