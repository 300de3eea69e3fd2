package formatting

/**
 * A wait of [seconds] as minutes and two-digit seconds (45 gives "0:45", 75 gives "1:15"), as the
 * countdowns elsewhere in the app show time.
 */
fun formatWaitTime(seconds: Int): String = String.format("%d:%02d", seconds / 60, seconds % 60)
