/*
 * Downloads one eSign document in a coroutine, names the file from the view model's cached
 * response, and reports the submit use case's result to the view model's success or failure
 * handler.
 */
package com.ixrevan.sns.internal.features.presentation.esign

import kotlinx.coroutines.CoroutineScope

internal class DocumentDownload(
    private val id: Int,
    private val viewModel: SNSESignViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(p1: CoroutineScope) {
        ESignLogger.logDebug("SNSESignViewModel", "onDocumentClick: downloading $id")
        // With no cached response, nothing is downloaded and neither handler is called.
        val data = viewModel.response ?: return
        // Use the document's own file name when known, otherwise a timestamped PDF name
        val fileName = data.documents?.firstOrNull { item -> item.id == id }?.fileName?.let { name -> "esign_$name" } ?: "esign_${System.currentTimeMillis()}.pdf"
        val targetResult = viewModel.submitUseCase.download(viewModel.filesDir, viewModel.applicantRepository, id, fileName)
        if (targetResult.isSuccess) {
            viewModel.handleFileDownloadSuccess(id, targetResult.getOrThrow())
        }
        // This runs only on failure, because a result is either a success or a failure.
        val error = targetResult.exceptionOrNull()
        if (error != null) {
            viewModel.handleFileDownloadFailed(id, error)
        }
    }
}
