/*
 * Uploads a document from an input stream for the current applicant and resolves which country
 * code to send when none is given. It reads the profile and the document list from the dynamic
 * repository, picks the country, and then hands the stream, types and side to the applicant
 * service. A null upload result becomes an unknown SNSException failure. Thrown exceptions are
 * mapped by the common repository.
 */
package com.ixrevan.sns.internal.features.domain.videoident

import com.ixrevan.sns.core.data.model.SNSException
import com.ixrevan.sns.internal.core.domain.base.mapException
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.model.common.DocumentType
import com.ixrevan.sns.internal.features.data.model.common.IdentitySide
import com.ixrevan.sns.internal.features.data.model.common.remote.UploadResult
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantApiService
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import java.io.InputStream

internal class UploadFileFromStreamUseCase(
    private val commonRepository: CommonRepository,
    private val applicantRepository: ApplicantApiService,
    private val dynamicRepository: DynamicRepository
) {

    suspend fun uploadFile(
        documentType: DocumentType,
        idDocType: String,
        idDocSubType: IdentitySide,
        country: String?,
        stream: InputStream
    ): Result<UploadResult?> {
        return try {
            val profile = dynamicRepository.getProfile()

            // unwrap can throw, and the catch below turns that into a failed Result before any
            // upload starts.
            val risks = dynamicRepository.getDocuments(true).unwrap().documents

            // Fall back to the first document country, then the profile country
            val iso = country ?: risks.find { it: Document -> !it.country.isNullOrEmpty() }?.country ?: profile.country() ?: "ATA"

            val result = applicantRepository.uploadDocumentStream(
                profile.applicantId,
                iso,
                stream,
                idDocType,
                idDocSubType,
                documentType = documentType,
            )

            // A null result from the service is reported as SNSException.Unknown rather than as a
            // success carrying null.
            if (result != null) {
                Result.success(result)
            } else {
                Result.failure(SNSException.Unknown())
            }
        } catch (e: Exception) {
            Result.failure(commonRepository.mapException(e))
        }
    }


}
