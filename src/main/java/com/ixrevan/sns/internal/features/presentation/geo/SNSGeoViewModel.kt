/*
 * Drives the geolocation step's screen state through updateState. The two form-handling methods
 * first post Loading, then replace it with either a Form state or a Preview state.
 * onSendAddressDataClick chooses by whether the location Result failed, and sendLocation chooses
 * by its isSent flag. Both build the title by formatting "sns_step_%s_title" with documentType.
 * Callers pass in the form items, field values and form data so that the Form state can be rebuilt
 * when it is shown again.
 */
package com.ixrevan.sns.internal.features.presentation.geo

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.presentation.base.SNSViewModel
import com.ixrevan.sns.internal.core.presentation.form.model.FormItem
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.model.common.FieldName
import com.ixrevan.sns.internal.features.data.model.common.FieldValue
import com.ixrevan.sns.internal.features.data.model.common.FormData
import com.ixrevan.sns.internal.features.data.model.common.LocationResponse
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.domain.DocumentPhotoUseCase
import com.ixrevan.sns.internal.features.domain.geo.GeoLocationUseCase
import com.ixrevan.sns.internal.features.domain.geo.SendAddressUseCase
import kotlinx.coroutines.launch

internal class SNSGeoViewModel(
    savedStateHandle: SavedStateHandle,
    commonRepository: CommonRepository,
    dynamicRepository: DynamicRepository,
    geoLocationUseCase: GeoLocationUseCase,
    sendAddressUseCase: SendAddressUseCase,
    isSkipGeolocationForm: Boolean,
    documentPhotoUseCase: DocumentPhotoUseCase,
    document: Document
) : SNSViewModel<SNSGeoViewState>() {

    /**
     * Ignores any actual permission outcome: it always switches to PermissionRequired.
     */
    fun handlePermissionResults() {
        updateState { SNSGeoViewState.PermissionRequired }
    }

    fun onSendAddressDataClick(
        items: List<FormItem>,
        fieldValues: List<FieldValue>,
        formData: FormData,
        result: Result<LocationResponse.Data>
    ) {
        viewModelScope.launch {
            // Loading is set before the branch, so observers see it briefly even though no
            // suspending work follows.
            updateState { SNSGeoViewState.Loading }
            if (result.isFailure) {
                // Back to the form, with the option to upload a document instead
                updateState {
                    // The country argument comes from the first FieldValue whose field name is
                    // FieldName.country. For example, a value of "DE" becomes "DE", and no such
                    // field gives null.
                    SNSGeoViewState.Form(
                        getString("sns_step_%s_title".format(documentType)),
                        getString("sns_geolocation_form_subtitle"),
                        items,
                        fieldValues.firstOrNull { it.field?.name == FieldName.country }?.value?.toString(),
                        formData,
                        getString("sns_geolocation_action_continue"),
                        getString("sns_geolocation_action_uploadDocument")
                    )
                }
            } else {
                updateState {
                    // On success, result.getOrNull() returns the location data, so this Preview
                    // carries a non-null location, unlike the one in sendLocation.
                    SNSGeoViewState.Preview(
                        getString("sns_step_%s_title".format(documentType)),
                        getString("sns_geolocation_preview_subtitle"),
                        result.getOrNull(),
                        getString("sns_geolocation_action_continue"),
                        null
                    )
                }
            }
        }
    }

    fun sendLocation(
        items: List<FormItem>,
        fieldValues: List<FieldValue>,
        formData: FormData,
        isSent: Boolean
    ) {
        viewModelScope.launch {
            updateState { SNSGeoViewState.Loading }
            // isSent is decided by the caller; this method only maps it to a screen.
            if (isSent) {
                updateState {
                    // This Preview has no location data, so the preview screen must cope with a
                    // null location.
                    SNSGeoViewState.Preview(
                        getString("sns_step_%s_title".format(documentType)),
                        getString("sns_geolocation_preview_subtitle"),
                        null,
                        getString("sns_geolocation_action_continue"),
                        null
                    )
                }
            } else {
                updateState {
                    // The last argument is null here, so this Form offers no upload-document
                    // action, unlike the failure branch of onSendAddressDataClick.
                    SNSGeoViewState.Form(
                        getString("sns_step_%s_title".format(documentType)),
                        getString("sns_geolocation_form_subtitle"),
                        items,
                        fieldValues.firstOrNull { it.field?.name == FieldName.country }?.value?.toString(),
                        formData,
                        getString("sns_geolocation_action_continue"),
                        null
                    )
                }
            }
        }
    }
}
