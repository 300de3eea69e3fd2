/*
 * Sends an e-sign confirmation request through the given data source and wraps the reply in a
 * Result.
 */
package com.ixrevan.sns.internal.features.domain.esign

import com.ixrevan.sns.core.data.model.SNSGeneralException
import com.ixrevan.sns.internal.features.data.model.esign.ESignConfirmRequest
import com.ixrevan.sns.internal.features.data.model.esign.ESignSubmissionResponse
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantDataSource

class ConfirmUseCase {

    suspend fun confirm(dataSource: ApplicantDataSource,
                        request: ESignConfirmRequest): Result<ESignSubmissionResponse> {
        return try {
            val result = dataSource.signDocument(request)
            if (result != null) {
                Result.success(result)
            } else {
                // A null reply counts as a failure, not an empty success.
                Result.failure(SNSGeneralException("Response null"))
            }
        } catch (e: Throwable) {
            // Catches Throwable, not only Exception as the other e-sign use cases do, so errors
            // also come back as failures.
            Result.failure(e)
        }
    }

}
