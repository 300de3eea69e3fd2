@file:JvmName("Duration")

package app.compat.calls

import kotlin.time.Duration

// Forwarders to kotlin.time.Duration, with durations as their packed Long value (what
// DurationKt.toDuration returns to Java).

/** Duration.getInWholeSeconds-impl: the duration in whole seconds. */
@JvmName("getInWholeSeconds")
fun getInWholeSeconds(duration: Duration): Long = duration.inWholeSeconds
