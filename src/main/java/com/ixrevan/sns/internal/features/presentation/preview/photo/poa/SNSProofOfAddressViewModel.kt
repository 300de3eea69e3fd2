/*
 * Adds an address form to the proof-of-address photo preview, shown before the document upload is
 * reported. When the first upload event arrives, fireEvent holds it back and loads address items
 * for the document type. If there are none, the event goes on unchanged; otherwise the items are
 * cached, shown as form fields and a ShowDataFormEvent is fired. Field edits go into
 * addressDataCache, which formValueProvider also reads from. On submit, the fields are validated,
 * and the address is sent and the upload reported only when no field has an error.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.poa

import android.graphics.Bitmap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ixrevan.log.logger.d
import com.ixrevan.log.logger.i
import com.ixrevan.sns.core.presentation.base.ViewModelEvents
import com.ixrevan.sns.internal.core.common.ImageConfigProvider
import com.ixrevan.sns.internal.core.presentation.form.FieldValueProvider
import com.ixrevan.sns.internal.core.presentation.form.FormScreen
import com.ixrevan.sns.internal.core.presentation.form.model.FormItem
import com.ixrevan.sns.internal.core.presentation.screen.base.SavedStateProperty
import com.ixrevan.sns.internal.features.data.model.common.AddressItem
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.model.common.FormField
import com.ixrevan.sns.internal.features.data.model.common.toFormItem
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.data.repository.extensions.ExtensionsRepository
import com.ixrevan.sns.internal.features.domain.DocumentPhotoUseCase
import com.ixrevan.sns.internal.features.domain.DocumentUseCase
import com.ixrevan.sns.internal.features.domain.geo.GeoLocationUseCase
import com.ixrevan.sns.internal.features.domain.geo.SendAddressUseCase
import com.ixrevan.sns.internal.features.presentation.preview.PreviewEvents
import com.ixrevan.sns.internal.features.presentation.preview.photo.SNSPreviewPhotoDocumentViewModel
import com.ixrevan.sns.internal.features.presentation.utils.validateValue
import com.ixrevan.sns.internal.log.Log
import com.ixrevan.sns.internal.ml.badphotos.models.BadPhotoResult
import com.ixrevan.sns.internal.ml.core.ModelRunner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.ArrayList

/**
 * Combines the base photo preview with FormScreen, so it keeps the base upload flow and adds the
 * address step around the upload event.
 */
internal class SNSProofOfAddressViewModel(
    document: Document,
    savedStateHandle: SavedStateHandle,
    documentUseCase: DocumentUseCase,
    commonRepository: CommonRepository,
    dynamicRepository: DynamicRepository,
    extensionsRepository: ExtensionsRepository,
    imageConfigProvider: ImageConfigProvider,
    modelRunner: ModelRunner<Bitmap, BadPhotoResult>,
    documentPhotoUseCase: DocumentPhotoUseCase,
    private val geoRepository: GeoLocationUseCase,
    private val addressSubmitter: SendAddressUseCase,
) : SNSPreviewPhotoDocumentViewModel(
    document,
    savedStateHandle,
    commonRepository,
    dynamicRepository,
    extensionsRepository,
    documentUseCase,
    imageConfigProvider,
    modelRunner,
    documentPhotoUseCase
), FormScreen {

    /**
     * Looks up a field's current value in addressDataCache by matching the descriptor name to
     * fieldId. It returns null when no item matches, and the type argument is ignored.
     */
    override val formValueProvider: FieldValueProvider = object: FieldValueProvider {
        override fun getFieldValue(type: String?, fieldId: String?): String? {
            val addressData = addressDataCache
            return addressData.firstOrNull {
                it.descriptor.name?.value == fieldId
            }?.value
        }
    }

    /**
     * Holds the form state, starting from the default. formState exposes it read-only, and
     * updateFormState replaces its sections.
     */
    private val formStateHolder = MutableStateFlow(FormScreen.FormScreenState.Default.create())

    /**
     * Asks the screen to show the address form. btnPositive is the localized submit label.
     */
    data class ShowDataFormEvent(
        val btnPositive: CharSequence?
    ) : ViewModelEvents.Event

    /**
     * Kept in the SavedStateHandle, so loaded items and user edits survive state restoration. It
     * is replaced as a whole list on every edit, never changed in place.
     */
    private var addressDataCache: List<AddressItem> by SavedStateProperty(savedStateHandle, "addressDataCache", emptyList())

    /**
     * True until the first upload event has been intercepted, and saved so the form is not offered
     * again after restoration.
     */
    private var checkDataForm: Boolean by SavedStateProperty(savedStateHandle, "checkDataForm", true)

    private var sendJob: Job? = null

    init {
        Log.i("SNSProofOfAddress", "Proof of Address document is created")
    }

    private fun fireDocumentUploaded() {
        // Calls super.fireEvent directly, so the event skips this class's interception and reaches
        // the base handling.
        super.fireEvent(PreviewEvents.DocumentUploadedEvent(document))
    }

    fun onSendDataFormClick() {
        Log.forTag("SNSProofOfAddress").d("SNSProofOfAddressViewModel", "sendAddressData: $addressDataCache")

        // Cancels any send still running, so that only the most recent click can validate and
        // submit.
        sendJob?.cancel()
        sendJob = viewModelScope.launch(Dispatchers.IO) {
            val addressData = addressDataCache
            val items = getLocationItems(addressData, true)

            // Every field is validated here. If any field fails, the whole form is redrawn with
            // its errors and nothing is sent.
            if (items.any { it.error != null }) {
                val errors = items.mapNotNull { f -> f.error?.let { f.descriptor.name to it } }
                Log.forTag("SNSProofOfAddress").d(
                    "SNSProofOfAddressViewModel",
                    "Address data form contains errors: ${errors.joinToString()}."
                )
                updateFormState(items)
            } else {
                // Sends the cached values as they are, then reports the held-back upload.
                addressSubmitter.sendAddress(addressData)
                fireDocumentUploaded()
            }
        }
    }

    override fun setFormItemValue(item: FormItem, value: String?) {
        val addressData = addressDataCache
        val list = ArrayList(addressData)
        // If no cached item matches the field, the edit is dropped and the cache stays as it was.
        val existingItem = list.firstOrNull { it.descriptor.name?.value == item.fieldId.value } ?: return
        // The edited item keeps its position in the list. Form order comes from getLocationItems,
        // so it is rebuilt from the cache in this same order.
        val index = list.indexOf(existingItem)
        // A null value is stored as an empty string.
        list[index] = existingItem.copy(value = value ?: "")

        addressDataCache = list
    }

    // The address form is shown once, before the upload of the document is reported.
    override fun fireEvent(event: ViewModelEvents.Event) {
        if (event is PreviewEvents.DocumentUploadedEvent && checkDataForm) {
            // Cleared before the load starts, so a second upload event, even one during loading,
            // passes straight through.
            checkDataForm = false
            interceptDocumentUploadedEvent(event)
        } else {
            super.fireEvent(event)
        }
    }

    override fun getDocumentType(): String {
        return document.type.typeName
    }

    private suspend fun onCheckDataForm(): Boolean {
        val documentType = getDocumentType()

        // A failed load is treated like an empty one.
        val addressItems = geoRepository.loadAddressItems(documentType).getOrNull().orEmpty()
        Log.forTag("SNSProofOfAddress").d("SNSProofOfAddressViewModel", "addressItems: $addressItems")

        // Returning false makes the caller forward the original upload event, so the flow goes on
        // without a form.
        if (addressItems.isEmpty()) return false

        addressDataCache = addressItems

        // Built without validation, so a freshly shown form has no errors on it.
        val items = getLocationItems(addressItems, false)
        updateFormState(items)
        return true
    }

    override suspend fun onPrepare() {
        // Base preparation runs first, and the document preview loads after it.
        super.onPrepare()

        loadDocumentPreview()
    }

    override val formState: StateFlow<FormScreen.FormScreenState>
        get() = formStateHolder

    private fun interceptDocumentUploadedEvent(event: PreviewEvents.DocumentUploadedEvent) {
        viewModelScope.launch {
            if (onCheckDataForm()) {
                val btnPositive = getString("sns_data_action_submit")
                // The original event is not forwarded here; it is reported later from
                // onSendDataFormClick after a successful submit.
                super.fireEvent(ShowDataFormEvent(btnPositive))
            } else {
                super.fireEvent(event)
            }
        }
    }

    private suspend fun updateFormState(items: List<FormField>) {
        // Replaces the sections with one section holding every field, so sections from earlier
        // updates are not kept.
        formStateHolder.update { state ->
            state.copy(
                0,
                listOf(
                    FormScreen.FormSection(
                        0,
                        getString("sns_poa_form_title"),
                        getString("sns_poa_form_subtitle"),
                        items.mapNotNull {
                            // Fields that toFormItem maps to null are left out of the form.
                            it.toFormItem(getSelectedCountry(), getCountries(), getConfig()?.options ?: emptyMap())
                        }
                    )
                )
            )
        }
    }

    companion object {
    }

    /**
     * Turns each address item into a FormField, in the same order. The label and placeholder keys
     * are built from the descriptor name. The error is set only when validate is true, and it
     * stays null when the value passes.
     */
    private suspend fun getLocationItems(addressData: List<AddressItem>, validate: Boolean): List<FormField> {
        val strings = getStrings()
        return addressData.map {
            val fieldName = it.descriptor.name
            FormField(
                descriptor = it.descriptor,
                value = it.value,
                label = getString("sns_data_field_%s".format(fieldName)),
                placeholderTemplate = getString("sns_data_field_%s_placeholder".format(fieldName)),
                error = if (validate) it.descriptor.validateValue(it.value, strings) else null,
            )
        }
    }
}
