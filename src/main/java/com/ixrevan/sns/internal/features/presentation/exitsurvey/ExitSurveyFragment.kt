/*
 * Shows an exit survey inside a host screen and reacts to its view model's states. Button taps and
 * a user close become skip or continue actions on the view model, and the view model is also
 * returned as the form model. A Showing state adds one FormFragment to the content container and
 * keeps the continue button's enabled flag current. A Success state records analytics, removes
 * that form and inflates a success layout in its place.
 */
package com.ixrevan.sns.internal.features.presentation.exitsurvey

import ah.n

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.commitNow
import androidx.fragment.app.viewModels

import com.ixrevan.sns.R
import com.ixrevan.sns.core.data.listener.SNSIconHandler
import com.ixrevan.sns.core.presentation.base.BaseFragment
import com.ixrevan.sns.core.presentation.form.FormFragment
import com.ixrevan.sns.core.presentation.helper.PresentationHelper
import com.ixrevan.sns.core.widget.SNSImageView
import com.ixrevan.sns.core.widget.SNSToolbarView
import com.ixrevan.sns.databinding.FragmentExitSurveyBinding
import com.ixrevan.sns.internal.core.analytics.Control
import com.ixrevan.sns.internal.core.common.FinishReason
import com.ixrevan.sns.internal.core.common.PluginRegistry
import com.ixrevan.sns.internal.core.common.bindView
import com.ixrevan.sns.internal.core.common.cleanAnimations
import com.ixrevan.sns.internal.core.common.setSNSText
import com.ixrevan.sns.internal.core.presentation.form.FormModel
import com.ixrevan.sns.internal.core.presentation.form.FormModelProvider
import com.ixrevan.sns.internal.core.presentation.widget.SNSStepState

internal class ExitSurveyFragment : BaseFragment<FragmentExitSurveyBinding, ExitSurveyViewModel.ExitSurveyState, ExitSurveyViewModel>(), FormModelProvider {

    /**
     * The factory receives this fragment, the service locator and the fragment's arguments;
     * viewModels keeps one instance for the fragment's lifetime.
     */
    override val viewModel: ExitSurveyViewModel by viewModels { ExitSurveyViewModelFactory(this, serviceLocator, arguments) }

    /**
     * Every bound view is nullable, and each use goes through a safe call, so a view missing from
     * the layout is skipped rather than failing.
     */
    override val poweredByText: TextView? by bindView(R.id.sns_powered)
    private val toolBar: SNSToolbarView? by bindView(R.id.sns_toolbar)
    private val content: ViewGroup? by bindView(R.id.sns_content)
    private val btnContinue: TextView? by bindView(R.id.sns_continue)
    private val btnSkip: TextView? by bindView(R.id.sns_skip)

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentExitSurveyBinding =
        FragmentExitSurveyBinding.inflate(inflater, container, false)

    /**
     * This fixed value is sent with every analytics click and is also passed to the FormFragment.
     */
    override val idDocSetType: String
        get() = "TYPE_UNKNOWN"

    override val logTag: String
        get() = "SNSExitSurveyFragment"

    /**
     * For UserClosed it returns false without reaching super; every other reason gets the base
     * handling.
     */
    override fun onFinishCalled(finishReason: FinishReason): Boolean {
        // Closing the screen counts as skipping the survey.
        if (finishReason == FinishReason.UserClosed) {
            skipSurvey()
            return false
        }
        return super.onFinishCalled(finishReason)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar's own close button is hidden, so the skip button is the visible way out.
        toolBar?.setCloseButtonVisible(false)
        btnSkip?.setOnClickListener { skipSurvey() }
        // Stays disabled until a Showing state with buttonEnabled turns it on.
        btnContinue?.isEnabled = false
        btnContinue?.setOnClickListener { continueSurvey() }
        PresentationHelper.onViewCreated()
    }

    fun skipSurvey() {
        // The click is tracked before the action is sent to the view model.
        analyticsDelegate.trackClick(screen, idDocSetType, Control.SkipButton)
        viewModel.onAction(ExitSurveyViewModel.ExitSurveyAction.SkipAction)
    }

    fun continueSurvey() {
        viewModel.onAction(ExitSurveyViewModel.ExitSurveyAction.ContinueAction)
    }

    /**
     * Returns the same view model that receives the button actions, so the form and the buttons
     * share one state holder.
     */
    override fun getFormModel(): FormModel = viewModel

    /**
     * States other than Showing and Success change nothing on screen.
     */
    override fun renderState(state: ExitSurveyViewModel.ExitSurveyState, savedInstanceState: Bundle?) {
        if (state is ExitSurveyViewModel.ExitSurveyState.Showing) {
            // Applied on every Showing state, even after the form is already shown, so the button
            // follows the latest state.
            btnContinue?.isEnabled = state.buttonEnabled
            showSurvey(state.continueText, state.skipText)
        } else if (state is ExitSurveyViewModel.ExitSurveyState.Success) {
            // The ContinueButton click is recorded when Success renders, not when the button
            // is tapped. It carries that state's selectedOptions as the reasons.
            analyticsDelegate.trackClick(
                screen, idDocSetType, Control.ContinueButton, mapOf(
                    "reasons" to n.f0(state.selectedOptions)
                )
            )
            showSuccess(state.successText)
        }
    }

    private fun showSurvey(continueText: String?, skipText: String?) {
        // Without a content container, nothing is added and the button texts stay unset.
        val content = content ?: return
        // Guards against adding a second form each time a Showing state is rendered. The button
        // texts sit after this return, so they are set only when the form is first added.
        if (contentFragment != null) return
        btnContinue?.text = continueText
        btnSkip?.text = skipText
        // commitNow makes the form findable by contentFragment at once, so the guard above stops
        // the next Showing render from adding a second form.
        childFragmentManager.commitNow {
            add(
                content.id,
                FormFragment.newInstance("ExitSurvey", idDocSetType),
            )
        }
    }

    private fun showSuccess(successText: String?) {
        // This removal is committed asynchronously, while removeAllViews below clears the
        // container's views straight away.
        contentFragment?.let { fragment ->
            childFragmentManager.beginTransaction().apply {
                remove(fragment)
            }.commit()
        }
        btnContinue?.isVisible = false
        btnSkip?.isVisible = false
        content?.let { content ->
            content.cleanAnimations()
            content.removeAllViews()
            // With attachToRoot set to true, inflate returns the container itself, so the lookups
            // below search the whole container.
            val root = LayoutInflater.from(requireContext()).inflate(R.layout.sns_exit_survey_success, content, true)
            root.findViewById<SNSImageView>(R.id.sns_success_icon)?.let { icon ->
                val drawable = PluginRegistry.iconHandler.onResolveIcon(requireContext(), SNSIconHandler.SNSResultIcons.SUCCESS.imageName)
                icon.setImageDrawable(drawable)
                icon.setSNSStepState(SNSStepState.PROCESSING)
            }
            root.findViewById<TextView>(R.id.sns_success_title)?.setSNSText(successText)
        }
    }

    /**
     * Finds whichever fragment currently sits in the content container, and returns null when the
     * container isn't bound.
     */
    private val contentFragment: Fragment?
        get() = content?.let { childFragmentManager.findFragmentById(it.id) }

    companion object {
        /**
         * Builds the fragment with no arguments bundle, so the factory gets whatever arguments are
         * set on it later.
         */
        fun createFragment(): Fragment = ExitSurveyFragment()
    }
}
