package app.reaction

/**
 * What a finished countdown hands to its callback: the time it finished, on the since-boot clock
 * (SystemClock.elapsedRealtime), so that a wall-clock change doesn't move it.
 */
data class TimerFinished(val finishedAt: Long)
