/*
 * Returns a copy of the eSign view state whose view is replaced by a new DocumentsView, with every
 * other field left unchanged.
 */
package com.ixrevan.sns.internal.features.presentation.esign

import com.ixrevan.sns.internal.features.presentation.esign.SNSESignViewModel.DocumentsView
import com.ixrevan.sns.internal.features.presentation.esign.SNSESignViewModel.ESignViewState

internal object FileDownloadSuccessUpdate : suspend (ESignViewState) -> ESignViewState {
    override suspend operator fun invoke(p1: ESignViewState): ESignViewState {
        return p1.copy(view = DocumentsView())
    }
}
