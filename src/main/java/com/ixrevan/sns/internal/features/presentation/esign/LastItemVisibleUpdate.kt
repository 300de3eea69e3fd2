/*
 * Returns a copy of the eSign view state with buttonEnabled set to true, leaving every other field
 * as it was.
 */
package com.ixrevan.sns.internal.features.presentation.esign

import com.ixrevan.sns.internal.features.presentation.esign.SNSESignViewModel.ESignViewState

internal object LastItemVisibleUpdate : suspend (ESignViewState) -> ESignViewState {
    override suspend operator fun invoke(p1: ESignViewState): ESignViewState {
        return p1.copy(buttonEnabled = true)
    }
}
