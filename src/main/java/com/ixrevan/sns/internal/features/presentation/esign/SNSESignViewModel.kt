/*
 * Drives an electronic signing flow through three steps: agreement texts, per-document agreement
 * checkboxes and confirmation with a one-time code. onPrepare starts loading, which fetches the
 * submission and picks a step from its status. Accepting the agreements requests a code and then
 * shows the documents; the documents button opens code entry, and a confirmed code finishes as
 * submitted. The screen state holds the current ESignView and the bottom button, while
 * formStateFlow publishes the form page, and the FormDataSource callbacks report checks and clicks
 * back. docSections holds each document's checked agreements and becomes the body of the confirm
 * request.
 */
package com.ixrevan.sns.internal.features.presentation.esign

import P7.W_2
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.data.listener.SNSIconHandler
import com.ixrevan.sns.core.data.model.SNSGeneralException
import com.ixrevan.sns.core.presentation.base.SNSViewModel
import com.ixrevan.sns.core.presentation.base.StringResolver
import com.ixrevan.sns.core.presentation.form.model.toLogString
import com.ixrevan.sns.internal.core.analytics.Control
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.analytics.ScreenAnalytics
import com.ixrevan.sns.internal.core.common.CompletionResult
import com.ixrevan.sns.internal.core.common.parseIntOrNull
import com.ixrevan.sns.internal.core.presentation.form.FieldValueProvider
import com.ixrevan.sns.internal.core.presentation.form.FormDataSource
import com.ixrevan.sns.internal.core.presentation.form.model.FormItem
import com.ixrevan.sns.internal.core.presentation.screen.base.SavedStateProperty
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.model.common.ErrorInfo
import com.ixrevan.sns.internal.features.data.model.common.remote.response.RemoteFieldOption
import com.ixrevan.sns.internal.features.data.model.common.remote.response.RemoteFormField
import com.ixrevan.sns.internal.features.data.model.esign.ESignConfirmRequest
import com.ixrevan.sns.internal.features.data.model.esign.ESignOtp
import com.ixrevan.sns.internal.features.data.model.esign.ESignSubmissionResponse
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantDataSource
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.domain.esign.ConfirmUseCase
import com.ixrevan.sns.internal.features.domain.esign.DownloadUseCase
import com.ixrevan.sns.internal.features.domain.esign.InitUseCase
import com.ixrevan.sns.internal.features.domain.esign.RequestCodeUseCase
import com.ixrevan.sns.internal.features.presentation.result.FinishResultData
import com.ixrevan.sns.internal.features.presentation.result.SNSFinishResultType
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Implements FormDataSource, so the form UI reads formState and valueProvider and reports back
 * through onFieldValuesChanged, onFieldClicked, onFormItemClicked and onLastItemVisible.
 */
internal class SNSESignViewModel(
    private val args: Bundle?,
    savedStateHandle: SavedStateHandle,
    commonRepository: CommonRepository,
    dynamicRepository: DynamicRepository,
    private val applicantRepository: ApplicantDataSource,
    private val filesDir: File,
    private val loadSubmissionUseCase: InitUseCase,
    private val requestOtpUseCase: RequestCodeUseCase,
    private val downloadFileUseCase: DownloadUseCase,
    private val confirmOtpUseCase: ConfirmUseCase,
) : StringResolver<SNSESignViewModel.SNSESignViewState>(commonRepository, dynamicRepository), FormDataSource {

    internal companion object {

        private const val TAG = "SNSESignViewModel"

        /**
         * Keys in the saved state handle for the code send time, the agreements acceptance and
         * whether the last agreement item was seen.
         */
        private const val KEY_OTP_SENT_AT = "eOtpSentAtMs"
        private const val KEY_AGREEMENTS_ACCEPTED = "agreementsAccepted"
        private const val KEY_IS_LAST_AGREEMENT_ITEM_VISIBLE = "isLastAgreementItemVisible"
    }


    /**
     * button and buttonEnabled describe the bottom action of the agreements and documents steps.
     * isLoading is set before each request and cleared when its result is handled.
     */
    internal data class SNSESignViewState(
        val view: ESignView,
        val button: String? = null,
        val buttonEnabled: Boolean = false,
        val analytics: Analytics? = null,
        val isLoading: Boolean = false,
    ) : SNSViewModel.SNSViewModelState

    internal data class Analytics(
        val screen: Screen,
        val payload: Map<String, Any?>,
    )

    /**
     * The step currently on screen; only DocumentsView passes expanded = true.
     */
    internal sealed class ESignView(val expanded: Boolean = false)

    internal object LoadingView : ESignView()

    internal object AgreementsView : ESignView()

    /**
     * bottomSheet is non-null while a document download runs or after it has failed, and null
     * hides it.
     */
    internal data class DocumentsView(
        val bottomSheet: BottomSheet? = null,
    ) : ESignView(true) {
        data class BottomSheet(
            val title: String? = null,
            val errorMessage: String? = null,
            val progress: Boolean = false,
            val button: String? = null,
        )
    }

    /**
     * otp carries the resend countdown in codeResendTimeS, and error holds the invalid-code
     * message after a rejected confirmation.
     */
    internal data class OtpView(
        val phone: String?,
        val otp: ESignOtp?,
        val error: String?,
    ) : ESignView()

    internal data class OpenImage(
        val file: File,
        val docName: String,
    ) : SNSViewModel.SNSViewModelEvent

    /**
     * Error payload markers that onHandleError checks. LoadFailureCode retries the code request,
     * ConfirmErrorWithRetry resubmits its code, and InitFailureCode ends the screen.
     */
    private object LoadFailureCode

    private data class ConfirmErrorWithRetry(
        val code: String,
    )

    private object InitFailureCode

    override fun getDefaultState() = SNSESignViewState(LoadingView)

    /**
     * Latest submission from load, code request or confirmation. Each of these replaces it, and
     * the page builders, back handling and downloads read it.
     */
    private var response: ESignSubmissionResponse? = null

    /**
     * Starts with an empty page list until a step builds its page.
     */
    private val formStateFlow =
        MutableStateFlow(FormDataSource.FormState(0, emptyList(), null, FormDataSource.FieldValues()))

    override val formState: StateFlow<FormDataSource.FormState>
        get() = formStateFlow

    // Checked agreement values of a document field come from the collected document sections
    override val valueProvider: FieldValueProvider =
        object : FieldValueProvider {
            // For example, fieldId "sns_doc_contract" looks up key "contract" and returns
            // "sns_agr_<id>" for each accepted agreement, such as "sns_agr_5". An unknown key
            // gives null.
            override fun getValues(sectionId: String?, fieldId: String): List<String>? =
                docSections[fieldId.replace("sns_doc_", "")]
                    ?.agreements
                    ?.filter { it.accepted }
                    ?.map { "sns_agr_${it.id}" }

            override fun getValue(sectionId: String?, fieldId: String?): String? = null
        }

    /**
     * Kept so that a new document click, a sheet dismissal or onCleared can cancel the running
     * download.
     */
    private var downloadJob: Job? = null

    /**
     * Time of the last successful code request, 0 until then; handleOtpConfirmationRequired uses
     * it to shorten the resend countdown.
     */
    private var eOtpSentAtMs: Long by SavedStateProperty(savedStateHandle, KEY_OTP_SENT_AT, 0L)
    /**
     * Set when the agreements button is pressed, so a later load with ACTION_REQUIRED skips
     * straight to documents.
     */
    private var agreementsAccepted: Boolean by SavedStateProperty(savedStateHandle, KEY_AGREEMENTS_ACCEPTED, false)
    private var isLastAgreementItemVisible: Boolean by
        SavedStateProperty(savedStateHandle, KEY_IS_LAST_AGREEMENT_ITEM_VISIBLE, false)

    /**
     * Read from args on every access and null without args; only its type is used, as the id doc
     * set type for errors and analytics.
     */
    private val document: Document?
        get() = args?.let { W_2.a(it, "ARG_DOCUMENT", Document::class.java) as Document? }

    /**
     * Keyed by document key: each document's agreement ids with their accepted flags. It is
     * cleared when the agreements page is built, refilled by addDocItems, updated by checkbox
     * changes and sent in confirmOtp.
     */
    private val docSections: MutableMap<String, ESignConfirmRequest.Document> = mutableMapOf()

    /**
     * The flag is set before the request, so a retry or reload already counts the agreements as
     * accepted. The documents page appears only after the code request succeeds; a failure raises
     * LoadFailureCode, whose handling calls this method again.
     */
    internal fun handleAgreementsAccepted() {
        agreementsAccepted = true
        updateState {
            copy(isLoading = true)
        }
        viewModelScope.launch {
            requestOtp(isResend = false)
        }
    }

    override fun onCleared() {
        super.onCleared()

        // A download still running when the view model goes away is cancelled.
        cancelDownload()
    }

    /**
     * Only a cancelled init error closes the screen; other cancelled errors leave the current step
     * in place.
     */
    override fun onErrorCancelled(errorInfo: ErrorInfo) {
        if (errorInfo.payload == InitFailureCode) {
            logError(TAG, "onErrorCancelled: error", errorInfo.exception)
            finish()
        }
    }

    /**
     * Checks run in order. The load marker is compared by identity, the confirm payload carries
     * the code to resubmit, and anything else falls to the base handling.
     */
    override fun onHandleError(errorInfo: ErrorInfo) {
        val payload = errorInfo.payload
        when {
            payload === LoadFailureCode -> {
                handleAgreementsAccepted()
            }
            payload is ConfirmErrorWithRetry -> {
                onCheckCode(payload.code)
            }
            // A network init error is not finished here and goes to the base handling instead.
            payload is InitFailureCode && errorInfo !is ErrorInfo.Network -> {
                finish()
            }
            else -> {
                super.onHandleError(errorInfo)
            }
        }
    }

    override fun onLoad() {
        // Loading is shown before the coroutine starts, so the spinner appears at once.
        updateState { copy(isLoading = true) }
        viewModelScope.launch {
            doLoad()
        }
    }

    override suspend fun onPrepare() {
        onLoad()
    }

    /**
     * Success goes to initStatus and failure to handleInitFailure, which raises the init marker.
     */
    private suspend fun doLoad() {
        logDebug(TAG, "loading ...")
        val result = loadSubmissionUseCase(applicantRepository)
        logDebug(TAG, "init esign: ok=${result.isSuccess}")
        result.onSuccess {
            initStatus(it)
        }.onFailure {
            handleInitFailure(it)
        }
    }

    private fun handleInitFailure(throwable: Throwable?) {
        updateState { copy(isLoading = false) }
        // A null throwable becomes a general exception, so an error is always raised.
        // InitFailureCode lets onErrorCancelled and onHandleError close the screen.
        throwError(throwable ?: SNSGeneralException("Init failure"), getIdDocSetType(), InitFailureCode)
    }

    private fun handleLoadFailure(throwable: Throwable) {
        updateState { copy(isLoading = false) }
        throwError(throwable, getIdDocSetType(), LoadFailureCode)
    }

    /**
     * The response is stored before branching so later steps can read it. COMPLETED finishes as
     * submitted, REJECTED finishes with no result, and any status other than ACTION_REQUIRED
     * raises an unknown-status error.
     */
    private suspend fun initStatus(response: ESignSubmissionResponse) {
        logDebug(TAG, "initStatus: ${response.status}")
        this.response = response
        when (response.status) {
            ESignSubmissionResponse.Status.ACTION_REQUIRED -> {
                handleAcceptanceRequired(response)
            }
            ESignSubmissionResponse.Status.COMPLETED -> {
                handleFinishClick()
            }
            ESignSubmissionResponse.Status.REJECTED -> {
                finishScreen()
            }
            else -> {
                handleUnknownStatus()
            }
        }
    }

    internal fun handleFinishClick() {
        finishAsSubmitted()
    }

    private suspend fun handleAcceptanceRequired(response: ESignSubmissionResponse) {
        // Either the local flag or the server's accepted agreement skips the agreements step.
        val isAgreementAccepted = agreementsAccepted || response.steps?.agreement?.accepted == true
        if (isAgreementAccepted) {
            handleDocumentAcceptanceRequired()
        } else {
            handleAgreementAcceptanceRequired(response)
        }
    }

    /**
     * The button stays disabled until the last agreement item has been reported visible.
     */
    private suspend fun handleAgreementAcceptanceRequired(response: ESignSubmissionResponse) {
        response.steps?.agreement?.agreements?.forEach { it.text }
        updateState {
            copy(
                view = AgreementsView,
                button = getString("sns_esign_agreement_action_continue"),
                buttonEnabled = isLastAgreementItemVisible,
                analytics = getScreenState(Screen.ESignAgreementScreen),
                isLoading = false,
            )
        }
        // Emptying docSections means returning to this step drops document checks made before;
        // addDocItems later rebuilds them all unchecked.
        docSections.clear()
        val formResult = buildAgreementsPage(response)
        formStateFlow.value = FormDataSource.FormState(0, listOf(formResult), null, null)
    }

    /**
     * Does nothing without a stored response. The view state is set before the page is built, so
     * the button check sees docSections before addDocItems refreshes it; on first entry with
     * documents, that means an empty map and a disabled button.
     */
    private suspend fun handleDocumentAcceptanceRequired() {
        val currentResponse = response ?: return
        showDocumentsView()
        val formResult = buildDocsPage(currentResponse)
        formStateFlow.value = FormDataSource.FormState(0, listOf(formResult), null, null)
    }

    /**
     * The countdown is shortened by the time since the last send. Example: codeResendTimeS 60,
     * code sent 20 000 ms ago, giving 60 - 20 = 40 seconds left. Elapsed time over 60 s gives 0,
     * and a send time in the future is clamped to 0 elapsed.
     */
    internal fun handleOtpConfirmationRequired() {
        var codeResendRemainsMs = System.currentTimeMillis() - eOtpSentAtMs
        if (codeResendRemainsMs < 0L) {
            codeResendRemainsMs = 0L
        }

        // A missing resend time counts as 0, which means no countdown.
        val expiresSeconds = response?.steps?.otp?.codeResendTimeS ?: 0
        val codeResendTimeS =
            max(0L, expiresSeconds.toLong() - TimeUnit.MILLISECONDS.toSeconds(codeResendRemainsMs))
                .toInt()
        updateState {
            copy(
                view =
                    OtpView(
                        phone = response?.phone,
                        otp =
                            response?.steps?.otp?.copy(
                                codeResendTimeS = codeResendTimeS,
                            ),
                        error = null,
                    ),
                analytics = getScreenState(Screen.OtpConfirmationScreen),
                isLoading = false,
            )
        }
    }

    /**
     * Stores the new response and send time first. A resend returns to the code view with a fresh
     * countdown; the first request moves to the documents step instead. A failure raises
     * LoadFailureCode.
     */
    private suspend fun requestOtp(isResend: Boolean) {
        val result = requestOtpUseCase(applicantRepository)
        logDebug(TAG, "requestOtp: ok=${result.isSuccess}")
        result.onSuccess {
            response = it
            eOtpSentAtMs = System.currentTimeMillis()
            if (isResend) {
                handleOtpConfirmationRequired()
            } else {
                handleDocumentAcceptanceRequired()
            }
        }.onFailure {
            handleLoadFailure(it)
        }
    }

    /**
     * Builds a single page at index 0 from the agreement items plus localized title and subtitle.
     */
    private suspend fun buildAgreementsPage(response: ESignSubmissionResponse): FormDataSource.Page {
        val list =
            mutableListOf<FormItem>().apply {
                addAgreementItems(response)
            }
        return FormDataSource.Page(
            0,
            getString("sns_esign_agreement_title"),
            getString("sns_esign_agreement_subtitle"),
            list,
        )
    }

    /**
     * Same shape as the agreements page, filled with one check group per document.
     */
    private suspend fun buildDocsPage(response: ESignSubmissionResponse): FormDataSource.Page {
        val list =
            mutableListOf<FormItem>().apply {
                addDocItems(response)
            }
        return FormDataSource.Page(
            0,
            getString("sns_esign_documents_title"),
            getString("sns_esign_documents_subtitle"),
            list,
        )
    }

    /**
     * Adds nothing when steps, agreement or its list is missing. Each agreement gets a section, an
     * optional text block and an optional links block.
     */
    private fun MutableList<FormItem>.addAgreementItems(response: ESignSubmissionResponse) {
        val submissionResponse = response.steps ?: return
        val submission = submissionResponse.agreement ?: return
        val agreements = submission.agreements ?: return
        for ((index, agreement) in agreements.withIndex()) {
            // For index 0 the ids are "agreement_0", "text_agreement_0" and "links_agreement_0".
            val id = "agreement_$index"

            this += FormItem.Section(
                RemoteFormField(id = agreement.id),
                id
            )

            if (agreement.text != null) {
                // "<br>" tags are removed from the text rather than turned into line breaks.
                this += FormItem.Description(
                    RemoteFormField(
                        id = null,
                        text = agreement.text?.replace("<br>", "") ?: "",
                    ),
                    "text_$id",
                    null,
                    requiresPadding = true,
                )
            }

            // Only links with both a title and a url are kept, and the links section is added only
            // when at least one remains.
            agreement.links?.filter {
                !it.title.isNullOrEmpty() && !it.url.isNullOrEmpty()
            }?.takeIf {
                it.isNotEmpty()
            }?.let { links ->
                val sectionId = "links_$id"

                this += FormItem.Section(
                    RemoteFormField(id = null),
                    sectionId,
                )

                for (link in links) {
                    this += FormItem.Description(
                        RemoteFormField(id = null, text = "- [${link.title}](${link.url})"),
                        sectionId,
                        null,
                        requiresPadding = true,
                    )
                }
            }
        }
    }

    /**
     * Adds nothing when the response has no documents. Every document gets its own section, a
     * check group and a fresh docSections entry.
     */
    private suspend fun MutableList<FormItem>.addDocItems(response: ESignSubmissionResponse) {
        val documents = response.documents ?: return
        for (doc in documents) {
            // The section id uses the numeric doc.id, which onFieldClicked parses back. The check
            // group id uses doc.key, which valueProvider and onFieldValuesChanged strip back.
            val sectionId = "esign_doc_section_${doc.id}"
            // "Contract.pdf" becomes the title "Contract".
            val title = doc.name?.replace(".pdf", "")

            this += FormItem.Section(RemoteFormField(null, null), sectionId)

            val options =
                doc.agreements?.map { agreement ->
                    // Page numbers go into the localized hint, or are shown as is when it is missing
                    val pages =
                        agreement.pages?.map { it.page }?.joinToString(", ")?.let { pageList ->
                            getString("sns_esign_documents_pages")?.replace("{pages}", pageList) ?: pageList
                        }
                    RemoteFieldOption("sns_agr_${agreement.id}", agreement.text, pages)
                }

            // Clickable and checkable, so a tap on the group opens the document through
            // onFormItemClicked and checks go to onFieldValuesChanged.
            this += FormItem.CheckGroup(
                RemoteFormField(id = "sns_doc_${doc.key}", title = title, options = options),
                sectionId,
                emptyList(),
                iconName = SNSIconHandler.SNSCommonIcons.ICON_LAUNCH.imageName,
                isClickable = true,
                isCheckable = true,
            )

            // Keep acceptance already given for this document
            val agreements =
                doc.agreements?.map { agreement ->
                    ESignConfirmRequest.Agreement(
                        agreement.id ?: "",
                        docSections[doc.key]?.agreements?.firstOrNull { it.id == agreement.id }?.accepted == true,
                    )
                } ?: emptyList()
            // A document without a key is stored under the empty string, so several such documents
            // share one entry.
            val key = doc.key ?: ""
            docSections[key] = ESignConfirmRequest.Document(key, agreements)
        }
    }

    fun getIdDocSetType(): String {
        // Falls back to "TYPE_UNKNOWN" when no document was passed.
        return document?.type?.value ?: "TYPE_UNKNOWN"
    }

    /**
     * Always empty; both screen state analytics and click tracking use it.
     */
    internal fun getAnalyticsPayload(): Map<String, Any?> = emptyMap()

    private fun createAnalytics() = ScreenAnalytics(getCurrentScreen(), getIdDocSetType(), getAnalyticsPayload())

    private fun getCurrentScreen(): Screen {
        // The loading view counts as the agreement screen.
        return when (currentState().view) {
            is OtpView -> Screen.ESignOtpConfirmationScreen
            is DocumentsView -> Screen.ESignDocumentsScreen
            else -> Screen.ESignAgreementScreen
        }
    }

    internal fun handleUnknownStatus() {
        // Raised with no payload, so onHandleError passes it to the base handling.
        updateState {
            copy(isLoading = false)
        }
        throwError(
            ErrorInfo.Common(SNSGeneralException("Unknown submission status")),
            getIdDocSetType(),
        )
    }

    internal fun finishScreen() {
        finish()
    }

    // True when there is nothing to sign or every agreement of every document is checked
    private val areAllAgreementsAccepted: Boolean
        get() {
            // With no response both checks are false, so the result is false. A document whose
            // agreements list is null counts as not accepted.
            val isNoDocumentsToSign = response?.documents?.isEmpty() == true

            val allAccepted =
                response
                    ?.documents
                    ?.all { doc ->
                        doc.agreements?.all { agreement ->
                            docSections[doc.key ?: ""]
                                ?.agreements
                                ?.firstOrNull { it.id == agreement.id }
                                ?.accepted == true
                        } ?: false
                    } ?: false

            return isNoDocumentsToSign || allAccepted
        }

    internal fun finishAsSubmitted() {
        // Ends with a successful result and navigates to the finish screen with the submitted
        // type.
        finish(
            result = CompletionResult.Success(true),
            navigation =
                FinishResultData(
                    SNSFinishResultType.SUBMITTED,
                    Screen.ESignFinishScreen,
                    "esign",
                ),
        )
    }

    internal fun showDocumentsView() {
        // A new DocumentsView is created, which also drops any bottom sheet; the button reflects
        // the current docSections.
        updateState {
            copy(
                view = DocumentsView(),
                button = getString("sns_esign_documents_action_continue"),
                buttonEnabled = areAllAgreementsAccepted,
                analytics = getScreenState(Screen.ESignDocumentsScreen),
                isLoading = false,
            )
        }
    }

    /**
     * Re-run after each checkbox change so the button follows the checks.
     */
    private fun validateDocumentsState() {
        updateState {
            copy(buttonEnabled = areAllAgreementsAccepted, isLoading = false)
        }
    }

    /**
     * Every agreement of the document is rewritten from selectedIds. Example: ["sns_agr_5"]
     * accepts agreement 5 and unchecks all others, and null unchecks all. Ids of unknown documents
     * are ignored.
     */
    override fun onFieldValuesChanged(item: FormItem, selectedIds: List<String>?) {
        logDebug(TAG, "onFieldValuesChanged: ${item.toLogString()} -> $selectedIds")

        val docSet = item.field.id?.replace("sns_doc_", "").orEmpty()
        val docSection = docSections[docSet] ?: return
        val docPages = docSection.agreements
        val updatedPages =
            docPages.map {
                it.copy(accepted = selectedIds != null && selectedIds.contains("sns_agr_${it.id}"))
            }
        docSections[docSet] = docSection.copy(agreements = updatedPages)
        validateDocumentsState()
    }

    /**
     * "esign_doc_section_7" starts the download for document 7 and returns true. Non-numeric
     * suffixes and other ids return false.
     */
    override fun onFieldClicked(item: FormItem, id: String): Boolean {
        if (id.startsWith("esign_doc_section_")) {
            parseIntOrNull(id.replace("esign_doc_section_", ""))?.let {
                onDocumentClick(it)
                return true
            }
        }
        return false
    }

    /**
     * The document is found by key; the click is tracked with its name, or the key when none
     * matches. A download starts only when a matching document has an id.
     */
    override fun onFormItemClicked(item: FormItem) {
        if (item is FormItem.CheckGroup) {
            val docSet = item.field.id.orEmpty()
            if (docSet.startsWith("sns_doc_")) {
                val docName = docSet.replace("sns_doc_", "")
                if (docName.isNotEmpty()) {
                    val subAgreement = response?.documents?.firstOrNull { it.key == docName }
                    createAnalytics().trackClick(
                        getCurrentScreen(),
                        getIdDocSetType(),
                        Control.ListItem,
                        mapOf("docName" to (subAgreement?.name ?: docName)),
                    )
                    subAgreement?.id?.let {
                        onDocumentClick(it)
                    }
                }
            }
        }
    }

    override fun onLastItemVisible() {
        // The flag is saved even on other steps, so the agreements button is already enabled when
        // that step is shown later.
        isLastAgreementItemVisible = true
        if (currentState().view !is AgreementsView) {
            return
        }
        updateState {
            copy(buttonEnabled = true)
        }
    }

    internal fun onDocumentClick(subAgreementId: Int) {
        // Cancelling first keeps at most one download running. The progress sheet is shown only on
        // the documents step; any other view is kept as it is.
        cancelDownload()
        updateState {
            copy(
                view =
                    (view as? DocumentsView)?.copy(
                        bottomSheet =
                            DocumentsView.BottomSheet(
                                title = getString("sns_esign_documents_hint_downloading"),
                                progress = true,
                            ),
                    ) ?: view,
            )
        }
        // The result goes to the success or failure handler, which updates the sheet.
        downloadJob =
            viewModelScope.launch {
                downloadFileUseCase(applicantRepository, filesDir, subAgreementId)
                    .onSuccess { file ->
                        handleFileDownloadSuccess(subAgreementId, file)
                    }.onFailure {
                        handleFileDownloadFailed(subAgreementId, it)
                    }
            }
    }

    internal fun cancelDownload() {
        downloadJob?.cancel()
        downloadJob = null
    }

    /**
     * Replaces the progress sheet with an error sheet and a dismiss button. The message key is
     * built as "sns_confirmation_result_esign_failure_title".
     */
    internal fun handleFileDownloadFailed(
        id: Int,
        throwable: Throwable,
    ) {
        logDebug(TAG, "handleFileDownloadFailed: $id", throwable)

        updateState {
            copy(
                view =
                    (view as? DocumentsView)?.copy(
                        bottomSheet =
                            DocumentsView.BottomSheet(
                                null,
                                getString(
                                    String.format("sns_confirmation_result_%s_failure_title", "esign"),
                                ),
                                false,
                                getString("sns_alert_action_dismiss"),
                            ),
                    ) ?: view,
            )
        }
    }

    /**
     * The sheet is hidden first. A null file ends there; otherwise the name comes from the
     * document with this id, or else from the file name.
     */
    internal fun handleFileDownloadSuccess(
        id: Int,
        file: File?,
    ) {
        logDebug(TAG, "handleFileDownloadSuccess: $id to $file")
        updateState { copy(view = (view as? DocumentsView)?.copy(bottomSheet = null) ?: view) }

        if (file == null) {
            return
        }

        val docName =
            response?.documents?.firstOrNull { it.id == id }?.name
                ?: file.name

        fireEvent(OpenImage(file, docName))
    }

    /**
     * The result is stored even when the code is rejected, so the code view shows the new otp
     * data. Its resend time is used as received, without the elapsed-time adjustment.
     */
    internal fun handleConfirmResponse(result: ESignSubmissionResponse) {
        val isConfirmed = result.steps?.otp?.confirmed == true

        logDebug(TAG, "confirmOtp: confirmed=$isConfirmed")

        response = result

        if (isConfirmed) {
            finishAsSubmitted()
            return
        }

        updateState {
            copy(
                view =
                    OtpView(
                        phone = response?.phone,
                        otp = response?.steps?.otp,
                        error = getString("sns_confirmation_code_isNotValid"),
                    ),
                isLoading = false,
            )
        }
    }

    /**
     * The error carries the code so a retry resubmits it; the documents step is then shown behind
     * the error.
     */
    internal fun handleConfirmError(
        throwable: Throwable,
        code: String,
    ) {
        throwError(throwable, getIdDocSetType(), ConfirmErrorWithRetry(code))

        viewModelScope.launch { handleDocumentAcceptanceRequired() }
    }

    /**
     * The request sends every docSections entry with each agreement's accepted flag, together with
     * the entered code.
     */
    private suspend fun confirmOtp(code: String) {
        logDebug(TAG, "confirmOtp")
        val params =
            ESignConfirmRequest(
                ESignConfirmRequest.Otp(code),
                docSections.values.map { section ->
                    ESignConfirmRequest.Document(
                        section.key,
                        section.agreements.map { ESignConfirmRequest.Agreement(it.id, it.accepted) },
                    )
                },
            )
        val result = confirmOtpUseCase(applicantRepository, params)
        logDebug(TAG, "confirmOtp: success=${result.isSuccess}")
        result.onSuccess {
            handleConfirmResponse(it)
        }.onFailure {
            handleConfirmError(it, code)
        }
    }

    /**
     * Returns true when the back press was handled. It returns false while finishing with a
     * result, before any response, or on the loading view.
     */
    internal fun onBackPress(): Boolean {
        logDebug(TAG, "onBackPress")
        if (isFinishingWithResult()) {
            return false
        }

        val currentResponse = response ?: return false
        when (currentState().view) {
            is DocumentsView -> {
                // Going back from documents rebuilds the agreements step, which clears
                // docSections.
                viewModelScope.launch { handleAgreementAcceptanceRequired(currentResponse) }
            }
            is AgreementsView -> {
                // Back on the first step ends the flow as cancelled.
                viewModelScope.launch { finish(CompletionResult.Cancelled) }
            }
            is OtpView -> {
                viewModelScope.launch { handleDocumentAcceptanceRequired() }
            }
            else -> {
                return false
            }
        }
        return true
    }

    /**
     * The result returns to the code view with a new countdown, or raises LoadFailureCode on
     * failure.
     */
    internal fun onResendCode() {
        logDebug(TAG, "onResendCode")
        updateState { copy(isLoading = true) }

        viewModelScope.launch {
            requestOtp(isResend = true)
        }
    }

    /**
     * Also called by onHandleError to resubmit the same code after a failed confirmation.
     */
    internal fun onCheckCode(code: String) {
        logDebug(TAG, "onCheckCode")
        updateState { copy(isLoading = true) }
        viewModelScope.launch {
            confirmOtp(code)
        }
    }

    /**
     * On the code or loading view this does nothing.
     */
    internal fun onButtonClick() {
        logDebug(TAG, "onButtonClick: ${currentState().view}")

        if (currentState().view is AgreementsView) {
            handleAgreementsAccepted()
            return
        }
        if (currentState().view is DocumentsView) {
            handleOtpConfirmationRequired()
        }
    }

    internal fun onBottomSheetShown() {
        logDebug(TAG, "onBottomSheetShown")
    }

    internal fun onBottomSheetDismissed() {
        // Cancels the download and rebuilds the documents view, which removes the sheet and checks
        // the button again.
        logDebug(TAG, "onBottomSheetDismissed")
        cancelDownload()
        showDocumentsView()
    }

    internal fun onBottomSheetDismissClick() {
        // Same effect as dismissing the sheet.
        logDebug(TAG, "onBottomSheetDismissClick")
        cancelDownload()
        showDocumentsView()
    }

    /**
     * A null screen falls back to the screen of the current view.
     */
    private fun getScreenState(
        screen: Screen?,
    ): Analytics = Analytics(screen ?: getCurrentScreen(), getAnalyticsPayload())
}
