/*
 * Builds the confirm-OTP state from the given state and sets the button text back to the plain
 * resend label. Every other field stays as the build produced it.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc

import com.ixrevan.sns.internal.features.presentation.preview.ekyc.SNSEkycViewModel.State

class ResendTimerMessageLambda(private val stateHolder: SNSEkycViewModel) : suspend (State) -> State {
    override suspend fun invoke(state: State): State =
        stateHolder.buildConfirmOtpState(state).copy(
            resendButtonText = stateHolder.getString("sns_confirmation_code_action_resend"),
        )
}
