/*
 * Returns a copy of the eSign view state with isLoading set to false, leaving every other field as
 * it was.
 */
package com.ixrevan.sns.internal.features.presentation.esign

import com.ixrevan.sns.internal.features.presentation.esign.SNSESignViewModel.ESignViewState

internal object RequestOtpFailureUpdate : suspend (ESignViewState) -> ESignViewState {
    override suspend operator fun invoke(p1: ESignViewState): ESignViewState {
        return p1.copy(isLoading = false)
    }
}
