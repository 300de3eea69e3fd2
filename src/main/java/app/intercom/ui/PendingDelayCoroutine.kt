/*
 * Scrolls delayer to the offset currently held in elapsed's element.
 */
package app.intercom.ui

import kotlin.jvm.internal.Ref

internal suspend fun pendingDelayCoroutine(
    delayer: androidx.compose.foundation.ScrollState,
    elapsed: Ref.IntRef
) {
    delayer.scrollTo(elapsed.element)
}
