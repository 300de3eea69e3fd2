/*
 * Submits the applicant's address form fields, replacing each country and state value with its
 * matching key from the config before sending. It loads the config, the applicant id and the
 * existing applicant metadata, then lays the converted fields over that metadata. The result is
 * wrapped in a request map and submitted through the applicant service. Any exception, including
 * one from unwrapping the config, becomes a failed Result via the common repository.
 */
package com.ixrevan.sns.internal.features.domain.geo

import com.ixrevan.sns.internal.core.common.toRequestMap
import com.ixrevan.sns.internal.core.domain.base.mapException
import com.ixrevan.sns.internal.features.data.model.common.Config
import com.ixrevan.sns.internal.features.data.model.common.FieldName
import com.ixrevan.sns.internal.features.data.model.common.FormField
import com.ixrevan.sns.internal.features.data.model.common.countries
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantApiService
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository

internal class SendAddressUseCase(
    private val applicantRepository: ApplicantApiService,
    private val commonRepository: CommonRepository,
    private val dynamicRepository: DynamicRepository
) {

    suspend fun sendAddress(addresses: List<FormField>): Result<Any?> {
        return try {
            val config = dynamicRepository.getConfig(false).unwrap<Config>()
            val applicantId = dynamicRepository.getApplicantProfile().applicantId
            val countries = config.countries().orEmpty()
            val states = config.states().orEmpty()

            val metadata = applicantRepository.getApplicantMetadata(applicantId)

            // Use country code
            val country = addresses.firstOrNull { it.descriptor.name == FieldName.country }
            // The country field's value is looked up by entry value to find its key. If there is
            // no country field or no entry matches, the key is null, and the state lookup below
            // then keeps raw values.
            val countryCode = countries.entries.find { it.value == country?.value }?.key

            // Starting from the existing metadata keeps keys the form does not contain; putAll
            // below overwrites only keys the form supplies.
            val addressesMap: MutableMap<String, Any?> = metadata?.toMutableMap() ?: mutableMapOf()
            val addressData = addresses.map {
                val name = it.descriptor.name?.value.orEmpty()
                when (name) {
                    // For example, with a countries entry "X" to "Foo", a field value "Foo" is
                    // sent as "X"; a value with no matching entry is sent unchanged.
                    FieldName.country.value -> name to (countries.entries.find { e -> e.value == it.value }?.key ?: it.value)
                    // States are grouped by country key, so state conversion depends on the
                    // country found above.
                    FieldName.state.value -> name to (states[countryCode]?.entries?.find { e -> e.value == it.value }?.key ?: it.value)
                    else -> name to it.value
                }
            }.toMap()
            addressesMap.putAll(addressData)

            // The country appears both at top level and inside the single address entry; it is
            // null at top level when no country field was sent.
            val data = mapOf(
                FieldName.country.value to addressData[FieldName.country.value],
                "addresses" to listOf(addressesMap)
            ).toRequestMap()

            Result.success(applicantRepository.submitFormData(applicantId, data, null))
        } catch (exc: Exception) {
            return Result.failure(commonRepository.mapException(exc))
        }
    }

}
