package app.reaction

/**
 * The steps of the reaction test screen: waiting for the rider to start, the random delay, the
 * signal to tap, and the three outcomes with the measured time in milliseconds (-1 for a tap
 * before the signal).
 */
sealed class ReactionTestState {
    /** Nothing started yet; a tap starts the delay. */
    data object Idle : ReactionTestState()

    /** The random delay runs; a tap now is too early. */
    data object Waiting : ReactionTestState()

    /** The signal is shown; the time runs until the tap. */
    data object Go : ReactionTestState()

    data class Success(val reactionTime: Int) : ReactionTestState()

    /** Too slow or too early; [infoValue] is the number of attempts left. */
    data class Failed(val reactionTime: Int, val infoValue: Int) : ReactionTestState()

    /** No attempts left: riding is not allowed now. */
    data class NotSafe(val reactionTime: Int) : ReactionTestState()
}
