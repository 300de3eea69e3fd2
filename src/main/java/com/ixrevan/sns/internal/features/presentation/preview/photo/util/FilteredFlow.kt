/*
 * Wraps a view-state flow and forwards only the states whose isContentShown is true, dropping the
 * rest.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.util

import com.ixrevan.sns.internal.features.presentation.preview.photo.SNSPreviewPhotoDocumentViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the states in which the content is shown.
internal class FilteredFlow(
    private val flow: Flow<SNSPreviewPhotoDocumentViewModel.ViewState>
) : Flow<SNSPreviewPhotoDocumentViewModel.ViewState> {
    /**
     * Each collect collects the wrapped flow again and keeps its order.
     */
    override suspend fun collect(collector: FlowCollector<SNSPreviewPhotoDocumentViewModel.ViewState>) {
        this.flow.collect {
            it.takeIf { it.isContentShown }?.let { collector.emit(it) }
        }
    }
}
