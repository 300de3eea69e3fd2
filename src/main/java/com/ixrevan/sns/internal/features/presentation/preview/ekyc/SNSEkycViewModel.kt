/*
 * Builds the eKYC form for the current country and a chosen source, and turns confirmation errors
 * into failure states. updateSource reads the eKYC config in viewModelScope and assembles form
 * items in a fixed order: a required country field, a source picker, optional instructions, then
 * the selected source's own fields. While building, it collects each item's non-null value into a
 * field map and stores that map before publishing the items in the content state. The two failure
 * builders each turn an exception into a message with localized labels.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc

import androidx.lifecycle.viewModelScope
import com.ixrevan.log.logger.d
import com.ixrevan.sns.core.data.listener.SNSIconHandler
import com.ixrevan.sns.core.presentation.base.StringResolver
import com.ixrevan.sns.internal.core.common.toErrorMessage
import com.ixrevan.sns.internal.core.presentation.form.model.FormItem
import com.ixrevan.sns.internal.features.data.model.common.FieldName
import com.ixrevan.sns.internal.features.data.model.common.FieldSpec
import com.ixrevan.sns.internal.features.domain.appdata.AppDataItem
import com.ixrevan.sns.internal.features.presentation.utils.toFormItem
import com.ixrevan.sns.internal.features.presentation.utils.toValueFormItem
import com.ixrevan.sns.internal.log.SdkLog
import kotlinx.coroutines.launch

internal class SNSEkycViewModel : StringResolver {

    companion object {
        private const val TAG = "EKyc"

        /**
         * Used both as the field-map key for the source id and as the field name of the source
         * picker item.
         */
        private const val SOURCE_ID_PROPERTY_NAME = "source_id"

        private const val KEY_INSTRUCTIONS = "instructions"
        private const val KEY_SOURCE_TITLE = "sns_ekyc_source_title"
        private const val KEY_COUNTRY_PLACEHOLDER = "sns_ekyc_country_placeholder"
    }

    /**
     * Returns early, leaving state unchanged, when the config has no eKYC section; otherwise every
     * change happens inside the launched coroutine.
     */
    private fun updateSource(sourceId: String?, appData: List<AppDataItem>) {
        viewModelScope.launch {
            SdkLog.d(TAG, "Update source, sourceId=$sourceId")

            val ekycConfig = getConfig()?.ekycConfig ?: return@launch
            val country = getCountry()
            val countrySources = ekycConfig[country]
            SdkLog.d(TAG, "Update source, country=${getCountry()}, sources=$countrySources, ekycConfig=$ekycConfig,")

            clearSources(sourceId)

            val formItems = mutableListOf<FormItem>()
            val strings = getStrings()

            // A null sourceId leaves this key out of the map, and later puts overwrite any equal
            // key.
            val fieldsMap = hashMapOf<String, String>().apply {
                sourceId?.let {
                    put(SOURCE_ID_PROPERTY_NAME, sourceId)
                }
            }

            val spec = FieldSpec.FieldDescriptor(
                name = FieldName.country,
                required = true,
                placeholder = getString(KEY_COUNTRY_PLACEHOLDER)
            )

            val countryItem = spec.toFormItem(
                country = getCountry(),
                config = getConfig(),
                question = checkNotNull(getAppDataConfig()),
                strings = strings,
                value = sourceId?.let { buildCountryValue(strings, getCountry(), sourceId) },
                appDataValue = findAppDataItem(appData, FieldName.country)?.value
            )

            // The country value is stored under the country item's id so it travels with the other
            // field values.
            countryItem.value?.let {
                val fieldName = countryItem.item.id
                fieldsMap[fieldName.orEmpty()] = it
            }

            formItems.add(countryItem)

            // The source picker is only shown when the country offers more than one source.
            if (!countrySources.isNullOrEmpty() && countrySources.size > 1) {
                val title = getString(KEY_SOURCE_TITLE)
                // This gives -1 when no source matches sourceId; for example, sources [a, b] with
                // sourceId "b" give 1.
                val selectedIndex = countrySources.indexOfFirst { it.id == sourceId }
                // Each entry's label is the source's localized name, falling back to its id when
                // no text is found.
                val list = countrySources.map { source ->
                    source.id to (getSourceText("name", source.id) ?: source.id.orEmpty())
                }.map { (key, value) ->
                    FieldSpec.ApplicantDataValue.Group.Entry(key.orEmpty(), value)
                }

                formItems.add(
                    FieldSpec.ApplicantDataValue.Group(
                        title = title,
                        selectedIndex = selectedIndex,
                        list = list
                    ).toValueFormItem(fieldName = SOURCE_ID_PROPERTY_NAME)
                )
            }

            // Instructions are added only when the source has non-blank text under this key.
            getSourceText(KEY_INSTRUCTIONS, sourceId)?.takeIf { it.isNotBlank() }?.let { instructions ->
                formItems.add(
                    FieldSpec.ApplicantDataValue.Text(instructions).toValueFormItem()
                )
            }

            // Only the source whose id equals sourceId contributes fields; each field takes its
            // matching app data value and can read other values through fieldValues.
            countrySources?.find { it.id == sourceId }?.fields?.map {
                val item = it.name?.let { field -> findAppDataItem(appData, field) }
                it.toFormItem(
                    country = getCountry(),
                    config = getConfig(),
                    question = checkNotNull(getAppDataConfig()),
                    strings = strings,
                    value = currentSourceId?.let { id -> buildCountryValue(strings, getCountry(), id) },
                    appDataValue = item?.value,
                    fieldValue = { name ->
                        fieldValues[name.value]
                    },
                ).also { formItem ->
                    formItem.value?.let { value ->
                        fieldsMap[formItem.key] = value
                    }
                }
            }?.let {
                formItems.addAll(it)
            }

            // The map is stored before the state update below.
            setFieldMap(fieldsMap)
            // Only the button text, country, sourceId and items are replaced; the rest of the
            // content state is kept.
            updateState {
                val content = getContentState(this)
                val selectedCountry = getCountry()
                content.copy(
                    buttonText = getString("sns_ekyc_action_continue"),
                    country = selectedCountry,
                    sourceId = sourceId,
                    items = formItems
                )
            }
        }
    }

    /**
     * Keeps the current confirmation state and eidResponse, swaps in the resend label and error
     * message, and sets countdown to 0.
     */
    internal suspend fun confirmEidFailureState(e: Exception): State {
        val state = getConfirmationState()
        val response = eidResponse
        val message = e.toErrorMessage(getStrings())
        val label = getString("sns_confirmation_code_action_resend")

        return state.copy(label = label, message = message, countdown = 0L, response = response)
    }

    internal suspend fun confirmOAuthFailureState(e: Exception): State {
        // The key becomes "sns_confirmation_result_ekyc_failure_title"; "Error" is used when that
        // string is missing.
        val title = getString("sns_confirmation_result_%s_failure_title".format("ekyc")) ?: "Error"
        val message = e.toErrorMessage(getStrings())
        val icon = SNSIconHandler.SNSResultIcons.FAILURE.imageName
        val actionLabel = getString("sns_confirmation_result_action_tryAgain")

        // Unlike the eID path, this builds a new Failure state with the failure icon instead of
        // copying the confirmation state.
        return State.Failure(
            title = title,
            message = message,
            icon = icon,
            actionLabel = actionLabel,
            showKeyboard = true,
        )
    }
}
