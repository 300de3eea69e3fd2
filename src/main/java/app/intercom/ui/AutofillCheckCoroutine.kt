/*
 * Calls m6_2.d with the focus requester and request id, but only when the pending value equals
 * FilledFieldState and the enabled flag is true.
 */
package app.intercom.ui

import N7.m6_2
import androidx.compose.runtime.MutableState

internal suspend fun autofillCheckCoroutine(
    enabledState: MutableState<Boolean>,
    focusRequester: U0.g_2,
    requestId: Int,
    pendingState: MutableState<ValidationResult?>
) {
    val state = TextFieldUi.LocalAutofillEventReporter

    if (
        pendingState.value == FilledFieldState &&
        enabledState.value
    ) {
        m6_2.d(
            focusRequester,
            requestId
        )
    }
}
