/*
 * Fetches a list of strings through the applicant service's getApplicantList and wraps it in a
 * Result. Any thrown exception becomes a failure after being passed through the common
 * repository's mapException.
 */
package com.ixrevan.sns.internal.features.domain.videoident

import com.ixrevan.sns.internal.core.domain.base.mapException
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantApiService
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository

internal class AvailableLanguagesUseCase(
    private val commonRepository: CommonRepository,
    private val applicantRepository: ApplicantApiService
) {

    suspend operator fun invoke(): Result<List<String>> {
        return try {
            val availableLanguages = applicantRepository.getApplicantList()
            Result.success(availableLanguages)
        } catch (e: Exception) {
            Result.failure(commonRepository.mapException(e))
        }
    }
}
