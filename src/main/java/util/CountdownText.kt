package util

/**
 * Fills the countdown into [title]: [secondsLeft] as minutes and two-digit seconds (45 gives
 * "0:45", 75 gives "1:15") in place of the title's placeholder.
 */
fun formatSecondsLeft(title: String, secondsLeft: Int): String {
    val time = String.format("%d:%02d", secondsLeft / 60, secondsLeft % 60)
    return String.format(title, time)
}
