/*
 * Asks the data source to send a signature code and returns the submission response. The request
 * always carries accepted set to true, and a null reply becomes a failure.
 */
package com.ixrevan.sns.internal.features.domain.esign

import com.ixrevan.sns.core.data.model.SNSGeneralException
import com.ixrevan.sns.internal.features.data.model.esign.ESignCodeRequest
import com.ixrevan.sns.internal.features.data.model.esign.ESignSubmissionResponse
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantDataSource

class RequestCodeUseCase {

    suspend fun requestCode(dataSource: ApplicantDataSource): Result<ESignSubmissionResponse> {
        return try {
            val request = ESignCodeRequest(mapOf("accepted" to true))
            val result = dataSource.requestSignatureCode(request)
            if (result != null) {
                Result.success(result)
            } else {
                Result.failure(SNSGeneralException("Response null"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

}
