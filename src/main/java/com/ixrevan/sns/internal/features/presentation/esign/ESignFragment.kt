/*
 * Drives an electronic signing screen from view-model state: each emitted state sets loading, the
 * analytics step, the bottom sheet, the visible content and the main button. Documents and
 * agreements states put a form fragment into this fragment's own content container. The OTP state
 * instead adds an OTP input fragment to the parent fragment manager, in a sibling child content
 * view. OTP results come back through the fragment result listener registered in onCreate and are
 * passed to the view model as code checks or resend requests. A back press first lets the view
 * model drop the OTP step, and only then finishes normally.
 */
package com.ixrevan.sns.internal.features.presentation.esign

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import com.ixrevan.sns.R
import com.ixrevan.sns.core.data.listener.SNSIconHandler
import com.ixrevan.sns.core.presentation.base.BaseFragment
import com.ixrevan.sns.core.presentation.base.BaseResultFragment
import com.ixrevan.sns.core.presentation.base.BaseViewModel
import com.ixrevan.sns.core.widget.SNSCommonBottomSheetView
import com.ixrevan.sns.core.widget.SNSProgressBarView
import com.ixrevan.sns.core.widget.SNSWarningView
import com.ixrevan.sns.internal.core.analytics.Control
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.common.PluginRegistry
import com.ixrevan.sns.internal.core.common.FinishReason
import com.ixrevan.sns.internal.core.common.bind
import com.ixrevan.sns.internal.core.common.from
import com.ixrevan.sns.internal.core.common.openFile
import com.ixrevan.sns.internal.core.presentation.form.FormHost
import com.ixrevan.sns.internal.core.presentation.form.FormViewModel
import com.ixrevan.sns.internal.core.presentation.screen.OtpInputParams
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.presentation.esign.ESignViewModel.ESignViewState
import com.ixrevan.sns.internal.features.presentation.esign.ESignViewModel.OpenImageEvent
import com.ixrevan.sns.internal.features.presentation.esign.ESignViewModel.OtpView
import com.ixrevan.sns.internal.features.presentation.esign.ESignViewModel.AgreementsView
import com.ixrevan.sns.internal.features.presentation.esign.ESignViewModel.DocumentsView
import com.ixrevan.sns.internal.features.presentation.esign.ESignViewModel.LoadingView
import com.ixrevan.sns.internal.features.presentation.esign.ESignViewModel.ESignView
import com.ixrevan.sns.internal.features.presentation.esign.ESignViewModel.Analytics
import com.ixrevan.sns.internal.features.presentation.otp.OtpFragment
import com.ixrevan.sns.internal.log.SNSLogger
import com.ixrevan.sns.core.presentation.form.FormFragment

/**
 * Acts as a FormHost, exposing the e-sign view model as its FormViewModel.
 */
internal class ESignFragment : BaseFragment<ESignViewState, ESignViewModel>(),
    FormHost {

    companion object {

        private const val LOG_TAG = "SNSESignFragment"

        /**
         * Shared by the result listener set in onCreate and by forResult on the OTP fragment; both
         * must use the same key or entered codes never reach the view model.
         */
        private const val OTP_KEY = "esign_otp"

        fun newInstance(
            document: Document?
        ): ESignFragment {
            return ESignFragment().apply {
                arguments = Bundle().apply {
                    // The document may be null; the whole arguments bundle is later handed to the
                    // view model factory.
                    putParcelable("ARG_DOCUMENT", document)
                }
            }
        }
    }

    /**
     * Last analytics step seen, compared on every state so a screen change is tracked once per
     * step change rather than on each emission.
     */
    private var lastStep: Analytics? = null

    private val bottomSheet: SNSCommonBottomSheetView? by from(R.id.sns_esign_bottom_sheet)

    private val button: Button? by from(R.id.sns_button)

    /**
     * Inflated on the first show after a hide and reset to null by hideBottomSheet, so each new
     * showing inflates the layout again.
     */
    private var bottomSheetContent: ViewGroup? = null

    private val content: ViewGroup? by from(R.id.sns_content)

    override val viewModel: ESignViewModel by viewModels {
        ESignViewModelFactory(this, serviceLocator, arguments)
    }

    override val formViewModel: FormViewModel get() = viewModel

    override val layoutId: Int? get() = R.layout.sns_fragment_esign
    override val screen: Screen get() = viewModel.getScreen()

    override val openPayload: Map<String, Any?>
        get() = viewModel.getAnalyticsPayload()

    override fun getClosePayload(): Map<String, Any?> = viewModel.getAnalyticsPayload()

    override fun getIdDocSetType() = viewModel.getIdDocSetType()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered on the parent fragment manager because the OTP fragment is added there, not
        // to the child manager.
        parentFragmentManager.setFragmentResultListener(OTP_KEY, this) { _, result ->
            handleOtpResult(result)
        }
    }

    override fun handleState(state: ESignViewState, savedInstanceState: Bundle?) {

        val currentFragment = findParentContentFragment()
        // Logs every state except while an OTP fragment already fills the child container and the
        // state is still OTP.
        if ((currentFragment !is OtpFragment) || (state.view !is OtpView)) {
            logDebug(LOG_TAG, state.toString())
        }

        val isLoading = state.view is LoadingView || state.isLoading
        val appListener = getAppListener()
        appListener?.onLoadingChanged(isLoading)

        // trackScreenChange runs before lastStep is updated because it reads lastStep as the
        // screen being closed; on the first state lastStep is null, so the step is only recorded,
        // not tracked.
        if (state.analytics != lastStep) {
            trackScreenChange(state)
            lastStep = state.analytics
        }

        val stateView = state.view
        // Hiding comes before dispatch; for a documents state showFormScreen can show the sheet
        // again.
        if (!stateView.expanded) {
            hideBottomSheet()
        }

        // Loading and other views leave the current content in place.
        when (stateView) {
            is DocumentsView,
            is AgreementsView -> showFormScreen(stateView)
            is OtpView -> showOtpScreen(stateView)
            else -> Unit
        }

        button?.bind(state.button)
        // The old listener is always cleared, so a state without a button leaves no stale click
        // handler.
        button?.setOnClickListener(null)
        button?.isEnabled = state.isButtonEnabled
        if (state.button != null) {
            button?.setOnClickListener { onContinueClicked() }
        }
    }

    private fun trackScreenChange(
        stateView: ESignViewState
    ) {
        val step = stateView.analytics ?: return
        // Nothing is tracked when either the new step or the previous one is null.
        val lastStepCache = lastStep ?: return
        SNSLogger.logWarn(LOG_TAG, "Screen closed ${lastStepCache.screen} ${lastStepCache.payload}")
        com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.logDebug(
            LOG_TAG,
            "Screen changed ${step.screen} ${step.payload}"
        )
        analyticsDelegate.trackScreen(
            step.screen,
            idDocSetType = getIdDocSetType(),
            payload = step.payload
        )
    }

    private fun showOtpScreen(stateView: OtpView) {
        val currentFragment = findParentContentFragment()
        // An OTP fragment that is already visible is kept as it is, so later OTP states such as a
        // new error are not pushed into it here.
        if ((currentFragment is OtpFragment) && currentFragment.isVisible) {
            return
        }

        // Without a document the OTP screen cannot be built, and the state is ignored.
        val document = viewModel.getDocument()
            ?: return

        // Removes whatever sits in the child container first, so OTP screens never stack.
        removeOtpFragment()

        val otpParams = stateView.run {
            OtpInputParams(
                phone = phone,
                otp = otp?.run { OtpInputParams.Otp(codeLength, resendTtl) },
                error = error
            )
        }
        val otpInputFragment = OtpFragment.newInstance(
            "ESIGN",
            document,
            "esign",
            otpParams
        ).forResult(OTP_KEY)

        // Added with a back stack entry so back pops it. commitAllowingStateLoss avoids an
        // exception when a state arrives after the instance state was saved.
        parentFragmentManager.beginTransaction().apply {
            add(
                childContentView?.id ?: 0,
                otpInputFragment,
                "SNSOtpInputFragment"
            )
            addToBackStack("SNSOtpInputFragment")
            commitAllowingStateLoss()
        }
    }

    /**
     * Removes the fragment shown in the child content container, such as a previous OTP input screen.
     */
    private fun removeOtpFragment() {
        findParentContentFragment()?.let { contentFragment ->
            parentFragmentManager.commit { remove(contentFragment) }
        }
    }

    private fun showFormScreen(stateView: ESignView) {
        removeOtpFragment()
        // The form fragment is added only once and reused on later form states.
        if (findChildFormFragment() == null) {
            childFragmentManager.commit {
                add(
                    content?.id ?: 0,
                    FormFragment.newInstance(
                        LOG_TAG,
                        getIdDocSetType()
                    ),
                    null
                )
            }
        }

        if (stateView is DocumentsView) {
            showBottomSheet(stateView)
        }
    }

    private fun showBottomSheet(
        stateView: DocumentsView
    ) {
        // A documents state without sheet data hides the sheet instead.
        val bottomSheetData = stateView.bottomSheet
            ?: run {
                hideBottomSheet()
                return
            }

        bottomSheet?.visibility = View.VISIBLE

        if (bottomSheetContent == null) {
            bottomSheetContent = bottomSheet?.inflate(R.layout.sns_esign_bottom_sheet) as ViewGroup?
        }

        // Replaced on each show. Collapsing reports a dismissal to the view model and also hides
        // the view.
        bottomSheet?.setStateCallback { isExpanded ->
            if (isExpanded) {
                viewModel.handleBottomSheetShown()
            } else {
                viewModel.handleBottomSheetDismissed()
                bottomSheet?.visibility = View.GONE
            }
        }

        // This is the bottom sheet's own button, shadowing the main button field.
        val button = bottomSheetContent?.findViewById<Button>(R.id.sns_button)
        val titleView = bottomSheetContent?.findViewById<TextView>(R.id.sns_title)
        val progressBar = bottomSheetContent?.findViewById<SNSProgressBarView>(R.id.sns_esign_bottom_progress_bar)
        val errorView = bottomSheetContent?.findViewById<SNSWarningView>(R.id.sns_warning)

        titleView?.bind(bottomSheetData.title)

        progressBar?.visibility = if (bottomSheetData.isProgress) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The warning shows only for a non-empty message; null and "" both hide it.
        errorView?.visibility = if (bottomSheetData.errorMessage.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }

        errorView?.setSubtitle(bottomSheetData.errorMessage)
        errorView?.setIconStart(PluginRegistry.instance.getIconHandler().onResolveIcon(requireContext(), SNSIconHandler.SNSCommonIcons.WARNING.imageName))

        button?.bind(bottomSheetData.button)
        // Retry is forwarded to the view model as a back press.
        button?.setOnClickListener { onRetryClicked() }

        bottomSheet?.show()
    }

    override fun handleEvent(event: BaseViewModel.Event) {
        logDebug(LOG_TAG, "handleEvent: $event")
        when (event) {
            is OpenImageEvent -> {
                getAppListener()?.let { appListener ->
                    appListener.openFile(
                        event.file,
                        0,
                        getIdDocSetType(),
                        screen = Screen.ESignDocumentPreviewScreen,
                        payload = mapOf("docName" to event.docName)
                    )
                }

                // The sheet is hidden after the file is handed to the app listener, or even when
                // there is no listener.
                hideBottomSheet()
            }
            else -> super.handleEvent(event)
        }
    }

    private fun handleOtpResult(
        result: Bundle
    ) {
        logDebug(LOG_TAG, "handleOtpInputResult: $result")

        // Result codes other than 10 and 11 are ignored.
        when (BaseResultFragment.getResultCode(result)) {
            // a code was entered
            10 -> {
                // A missing code string is sent as an empty string.
                viewModel.handleCheckCode(result.getString("result_key_code").orEmpty())
            }
            // a new code was requested
            11 -> {
                viewModel.handleResendCode()
            }
        }
    }

    fun onContinueClicked() {
        analyticsDelegate.trackClick(
            viewModel.getScreen(),
            getIdDocSetType(),
            Control.ContinueButton,
            viewModel.getAnalyticsPayload()
        )
        viewModel.handleButtonClick()
    }

    fun onRetryClicked() {
        viewModel.handleBackPress()
    }

    override fun onFinishCalled(reason: FinishReason): Boolean {
        logDebug(LOG_TAG, "onFinishCalled: $reason")
        // When the view model reports that it removed the OTP step, returning false keeps this
        // screen open instead of finishing.
        if ((reason == FinishReason.Back) && viewModel.removeOtp()) {
            return false
        }
        return super.onFinishCalled(reason)
    }

    private fun hideBottomSheet() {
        logDebug(LOG_TAG, "hideBottomSheet")
        // The callback is cleared first, so a state change caused by hide() is not passed to the
        // view model as a dismissal.
        bottomSheet?.setStateCallback(null)
        bottomSheet?.hide()
        bottomSheet?.visibility = View.GONE
        // Forces showBottomSheet to inflate fresh content next time.
        bottomSheetContent = null
    }

    private fun findChildFormFragment() =
        childFragmentManager.findFragmentById(content?.id ?: 0) as? FormFragment

    private val childContentView: ViewGroup?
        get() = view?.findViewById(R.id.sns_child_content)

    /**
     * Looks up the parent manager's fragment in the child content container, where the OTP
     * fragment is placed.
     */
    private fun findParentContentFragment(): Fragment? =
        parentFragmentManager.findFragmentById(childContentView?.id ?: 0)
}
