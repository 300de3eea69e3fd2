/*
 * Returns a copy of the eSign view state with isLoading set to true and all other fields kept.
 */
package com.ixrevan.sns.internal.features.presentation.esign

import com.ixrevan.sns.internal.features.presentation.esign.SNSESignViewModel.ESignViewState

internal object ResendCodeUpdate : suspend (ESignViewState) -> ESignViewState {
    override suspend operator fun invoke(p1: ESignViewState): ESignViewState {
        return p1.copy(isLoading = true)
    }
}
