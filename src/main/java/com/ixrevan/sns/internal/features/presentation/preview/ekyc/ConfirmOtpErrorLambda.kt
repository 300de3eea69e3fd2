/*
 * Turns a failed OTP confirmation into an updated confirm-OTP state that carries the exception's
 * message, the plain resend label and the given response. The incoming state is not read, because
 * the base comes from the view model's current confirm-OTP state.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc

import com.ixrevan.sns.internal.core.common.ErrorMessages
import com.ixrevan.sns.internal.features.data.model.common.remote.response.CalendarUiState
import com.ixrevan.sns.internal.features.presentation.preview.ekyc.SNSEkycViewModel.State

class ConfirmOtpErrorLambda(
    private val stateHolder: SNSEkycViewModel,
    private val errorHolder: Exception,
    private val label: CalendarUiState,
) : suspend (State) -> State {

    override suspend fun invoke(state: State): State {
        val confirmOtpState = stateHolder.currentConfirmOtpState()
        // The message is resolved from the exception against the view model's string table.
        val error = ErrorMessages.messageFor(errorHolder, stateHolder.getStrings())
        // Setting the timer to 0 clears any running countdown, so the resend button shows its
        // plain label again.
        return confirmOtpState.copy(
            resendButtonText = stateHolder.getString("sns_confirmation_code_action_resend"),
            error = error,
            resendTimerMillis = 0L,
            response = label,
        )
    }
}
