/*
 * Builds the confirm-OTP state from the given state and records the remaining resend time. It also
 * sets the button text to the view model's countdown message for that same number of milliseconds.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc

import com.ixrevan.sns.internal.features.presentation.preview.ekyc.SNSEkycViewModel.State

class ResendTimerLambda(
    private val stateHolder: SNSEkycViewModel,
    private val resendTimerMillis: Long,
) : suspend (State) -> State {
    override suspend fun invoke(state: State): State =
        stateHolder.buildConfirmOtpState(state).copy(
            resendButtonText = stateHolder.resendTimerMessage(resendTimerMillis),
            resendTimerMillis = resendTimerMillis,
        )
}
