package app.intercom.ui

import kotlinx.coroutines.delay

/**
 * Never returns; it cycles through the items forever, so the caller must cancel it.
 */
@Suppress("KotlinConstantConditions")
internal suspend fun timedCycleCoroutine(items: List<RideViewModel>, output: D0.r0_2) {
    while (true) {
        // Each item is shown one second after the previous one; an empty list just waits a second
        // per pass.
        if (items.isEmpty()) delay(1000L)
        items.forEach { item ->
            delay(1000L)
            output.setValue(item)
        }
    }
}
