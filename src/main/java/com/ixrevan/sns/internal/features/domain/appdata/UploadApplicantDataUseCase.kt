/*
 * Updates an applicant's profile in two remote calls and returns the profile from the second. It
 * first loads the stored profile to get the applicant id, the stored addresses and the stored
 * custom fields. Non-core fields go to submitFormData, then email, phone, merged custom fields and
 * unset core fields go to createApplicantWithDocuments. Any exception in any step becomes
 * DataResult.Failure, so the first call may already have taken effect when the second fails.
 */
package com.ixrevan.sns.internal.features.domain.appdata

import com.ixrevan.sns.internal.core.domain.DependencyProvider
import com.ixrevan.sns.internal.core.domain.base.BaseUseCase
import com.ixrevan.sns.internal.features.data.model.common.ApplicantProfile
import com.ixrevan.sns.internal.features.data.model.common.DataResult
import com.ixrevan.sns.internal.features.data.model.common.FieldName
import com.ixrevan.sns.internal.features.data.model.common.isCoreField
import com.ixrevan.sns.internal.features.data.model.common.remote.CustomField
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantApiService
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository

class UploadApplicantDataUseCase(commonRepository: CommonRepository, private val applicantRepository: ApplicantApiService, private val dynamicRepository: DynamicRepository) :
    BaseUseCase<UploadApplicantDataUseCase.Params, Exception, ApplicantProfile>(commonRepository) {

    constructor(dependencyProvider: DependencyProvider) : this(
        dependencyProvider.commonRepository,
        dependencyProvider.applicantApiService,
        dependencyProvider.dynamicRepository
    )

    override suspend fun run(params: Params): DataResult<Exception, ApplicantProfile> {
        return try {
            val prevProfile = dynamicRepository.getApplicantProfile()
            val applicantId = prevProfile.id
            // Keys for which isCoreField is true are left out here, but email and phone are still
            // read from the unfiltered params.fields further down.
            val fields = params.fields.filter { !isCoreField(it.key) }
                .toMutableMap()

            // The submitted first address replaces the stored first one; the remaining stored addresses are kept.
            (fields["addresses"] as? List<*>)?.filterIsInstance<Map<*, *>>()
                ?.firstOrNull()
                ?.also { address ->
                    fields["addresses"] = mutableListOf<Map<*, *>>().apply {
                        // Example: submitted [A, B] with stored [X, Y, Z] gives [A, Y, Z].
                        // Submitted addresses after the first are dropped, and a value that is not
                        // a list holding a map is sent unchanged.
                        add(address)
                        // With no stored geoLocation or addresses, the list is just [A].
                        prevProfile.geoLocation?.addresses?.also {
                            addAll(it.drop(1))
                        }
                    }
                }

            // This call runs first, so a failure here skips the custom-field update entirely.
            applicantRepository.submitFormData(
                applicantId = applicantId,
                data = fields,
                unsetFields = params.unsetFields
            )

            // Starts from the stored custom fields keyed by key. Submitted entries then overwrite
            // matching keys, and the last duplicate wins. For example, stored {a:1, b:2} with
            // submitted [b:3] gives {a:1, b:3}.
            val customFields = prevProfile.customFields?.map { it.key to it.value }?.toMap(mutableMapOf()) ?: mutableMapOf()

            params.customFields.forEach {
                customFields[it.key] = it.value
            }

            val value = applicantRepository.createApplicantWithDocuments(
                applicantId = applicantId,
                email = params.fields[FieldName.email.value] as String?,
                phone = params.fields[FieldName.phone.value] as String?,
                customFields = customFields.map { CustomField(it.key, it.value) }.toList(),
                unsetCoreFields = params.unsetCoreFields,
            )

            DataResult.Success(value)
        } catch (e: Exception) {
            DataResult.Failure(e)
        }
    }

    /**
     * unsetFields goes with the non-core submission and unsetCoreFields with the second call;
     * fields may hold both core and non-core keys.
     */
    data class Params(
        val fields: Map<String, Any?>,
        val unsetFields: List<String>?,
        val customFields: List<CustomField>,
        val unsetCoreFields: List<String>?,
    )
}
