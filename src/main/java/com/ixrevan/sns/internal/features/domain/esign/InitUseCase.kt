/*
 * Fetches the current e-sign state from the data source. A null state becomes a failure carrying
 * an SNSGeneralException with no message.
 */
package com.ixrevan.sns.internal.features.domain.esign

import com.ixrevan.sns.core.data.model.SNSGeneralException
import com.ixrevan.sns.internal.features.data.model.esign.ESignSubmissionResponse
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantDataSource

class InitUseCase {

    suspend fun init(dataSource: ApplicantDataSource): Result<ESignSubmissionResponse> {
        return try {
            val resonse = dataSource.getEsignState()
            if (resonse != null) {
                Result.success(resonse)
            } else {
                Result.failure(SNSGeneralException())
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

}
