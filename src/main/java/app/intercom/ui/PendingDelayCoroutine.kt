package app.intercom.ui

import kotlin.jvm.internal.Ref

internal suspend fun pendingDelayCoroutine(
    delayer: c0.E0_2,
    elapsed: Ref.IntRef
) {
    // The offset is read when the coroutine runs, so updates made to the ref after launch still
    // apply.
    delayer.g(elapsed.element)
}
