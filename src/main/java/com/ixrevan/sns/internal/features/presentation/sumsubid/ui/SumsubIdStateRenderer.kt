/*
 * Turns each SumsubIdState into its view binding and wires the host fragment's shared primary
 * button, secondary button and toolbar to match that screen. toItem picks one builder per state,
 * and each builder hands the ViewBinder an inflater plus a setup block, sometimes with a second
 * block. User actions go out through onEvent as ComposeSupport events, and button taps are also
 * tracked through the analytics provider. The host binding is nullable, so every host-view access
 * uses a safe call. When it is null, those host updates are skipped.
 */
package com.ixrevan.sns.internal.features.presentation.sumsubid.ui

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import binding.ItemBinding
import androidx.core.content.ContextCompat
import com.ixrevan.sns.R
import com.ixrevan.sns.core.data.listener.SNSIconHandler
import com.ixrevan.sns.core.presentation.base.adapter.decorator.SpacingDecoration
import com.ixrevan.sns.core.presentation.helper.SNSPresentationHelper
import com.ixrevan.sns.core.theme.SNSColorElement
import com.ixrevan.sns.databinding.FragmentSumsubIdBinding
import com.ixrevan.sns.databinding.SnsSumsubidStateAgreementsBinding
import com.ixrevan.sns.databinding.SnsSumsubidStateDocumentsBinding
import com.ixrevan.sns.databinding.SnsSumsubidStateEmailBinding
import com.ixrevan.sns.databinding.SumsubIdNoDataBinding
import com.ixrevan.sns.databinding.SumsubIdWebViewBinding
import com.ixrevan.sns.internal.core.analytics.Analytics
import com.ixrevan.sns.internal.core.analytics.Control
import com.ixrevan.sns.internal.core.common.clear
import com.ixrevan.sns.internal.core.common.fitSystemWindows
import com.ixrevan.sns.internal.core.common.resolveText
import com.ixrevan.sns.internal.core.common.setOnClick
import com.ixrevan.sns.internal.core.common.setOnLinkClick
import com.ixrevan.sns.internal.core.common.setTextOrHide
import com.ixrevan.sns.internal.core.presentation.util.ViewBinder
import com.ixrevan.sns.internal.features.presentation.sumsubid.ComposeSupport
import com.ixrevan.sns.internal.features.presentation.sumsubid.SumsubIdState
import com.ixrevan.sns.internal.features.presentation.sumsubid.ui.adapter.DocumentsAdapter

internal class SumsubIdStateRenderer(
    private val binding: FragmentSumsubIdBinding?,
    private val analyticsProvider: () -> Analytics,
    private val onEvent: (ComposeSupport) -> Unit,
) {

    /**
     * The ViewBinder inflates into binding?.content. Its callback asks the provider for Analytics
     * on each call, so onStateChanged always reaches whatever instance the provider returns at
     * that moment.
     */
    private val adapter = ViewBinder<SumsubIdState>(binding?.content) { _, _ -> analyticsProvider().onStateChanged() }

    /**
     * Plain dispatch: each state subtype maps to exactly one builder, and the when has no else
     * branch.
     */
    fun toItem(state: SumsubIdState): ItemBinding {
        return when (state) {
            is SumsubIdState.Agreements -> agreementsItem(state)
            is SumsubIdState.Documents -> documentsItem(state)
            is SumsubIdState.Status -> statusItem(state)
            is SumsubIdState.WebView -> webViewItem(state)
            is SumsubIdState.ExitSurveyViewModel -> emailItem(state)
        }
    }

    /**
     * The Continue tap sends the field's current text at tap time, not state.email. So edits the
     * user made since rendering are what get submitted.
     */
    fun emailItem(state: SumsubIdState.ExitSurveyViewModel): SnsSumsubidStateEmailBinding {
        return adapter.bind(
            state,
            SnsSumsubidStateEmailBinding::inflate,
            { b ->
                b.emailInput.addTextChangedListener(EmailTextWatcher(b))

                // setTextOrHide is used for the title, subtitle and other optional labels across
                // these screens.
                b.emailLayout.setTextOrHide(state.title)
                b.subtitle.setTextOrHide(state.subtitle)
                b.emailInput.hint = state.hint
                // A null or blank email empties the input. The trailing block passes state.email
                // to setText.
                if (state.email.isNullOrBlank()) {
                    b.emailInput.clear()
                }

                binding?.primaryButton?.apply {
                    isVisible = true
                    text = state.continueText
                    setOnClick {
                        analyticsProvider().track(Control.ContinueButton)
                        onEvent.invoke(ComposeSupport.EmailContinue(b.emailInput.text.toString()))
                    }
                    // Unlike on the agreements screen, Continue here is always enabled; no
                    // validation gates it.
                    isEnabled = true
                }
                binding?.secondaryButton?.isVisible = false
                binding?.toolbar?.setOptionButtonVisible(false)
            }
        ) { b -> b.emailInput.setText(state.email) }
    }

    fun statusItem(state: SumsubIdState.Status): SumsubIdNoDataBinding {
        return adapter.bind(
            state,
            SumsubIdNoDataBinding::inflate,
            { b ->
                b.title.setTextOrHide(state.title)
                // The status screen hides both the primary and the secondary button.
                binding?.primaryButton?.isVisible = false
                // The toolbar option button is not touched here, so it keeps whatever the previous
                // state set.
                binding?.secondaryButton?.isVisible = false
            }
        )
    }

    fun agreementsItem(state: SumsubIdState.Agreements): SnsSumsubidStateAgreementsBinding {
        return adapter.bind(
            state,
            SnsSumsubidStateAgreementsBinding::inflate,
            { b ->
                b.root.fitSystemWindows()

                b.title.setTextOrHide(state.title)
                b.subtitle.setTextOrHide(state.subtitle)

                // A null consentText or footerText sets the text to null, which leaves the view
                // empty rather than hidden. Link taps in either text are forwarded as LinkClicked.
                b.consentText.text = state.consentText?.resolveText(b.root.context)
                b.consentText.setOnLinkClick { onEvent(ComposeSupport.LinkClicked(it)) }
                b.footer.text = state.footerText?.resolveText(b.root.context)
                b.footer.setOnLinkClick { onEvent(ComposeSupport.LinkClicked(it)) }

                with(b.consentCheckbox) {
                    isChecked = state.consentChecked
                    // The listener reads the checkbox's own isChecked, so the event carries the
                    // new value after the toggle.
                    setOnCheckedChangeListener { _, _ -> onEvent(ComposeSupport.ConsentChanged(isChecked)) }
                }

                b.benefitTitleInstantly.setText(state.benefitTitleInstantly)
                b.benefitTitleSecurely.setText(state.benefitTitleSecurely)
                b.benefitTitleOptionally.setText(state.benefitTitleOptionally)

                with(b.benefitIconInstantly) {
                    setImageDrawable(
                        SNSPresentationHelper.loadIcon(context, SNSIconHandler.SNSCommonIcons.INSTANT_ACTION.imageName)
                    )
                    // The tint comes from the theme's CONTENT_WARNING colour. When colorOf returns
                    // null, it falls back to the bundled sns_contentWarning resource; the other
                    // two icons follow the same pattern.
                    imageTintList = ColorStateList.valueOf(
                        SNSPresentationHelper.colorOf(this, SNSColorElement.CONTENT_WARNING)
                            ?: ContextCompat.getColor(context, R.color.sns_contentWarning)
                    )
                }

                // Lock icon, tinted with CONTENT_INFO, falling back to sns_contentInfo.
                with(b.benefitIconSecurely) {
                    setImageDrawable(
                        SNSPresentationHelper.loadIcon(context, SNSIconHandler.SNSCommonIcons.LOCK.imageName)
                    )
                    imageTintList = ColorStateList.valueOf(
                        SNSPresentationHelper.colorOf(this, SNSColorElement.CONTENT_INFO)
                            ?: ContextCompat.getColor(context, R.color.sns_contentInfo)
                    )
                }

                // Success icon, tinted with CONTENT_SUCCESS, falling back to sns_contentSuccess.
                with(b.benefitIconOptionally) {
                    setImageDrawable(
                        SNSPresentationHelper.loadIcon(context, SNSIconHandler.SNSCommonIcons.SUCCESS_ROUNDED.imageName)
                    )
                    imageTintList = ColorStateList.valueOf(
                        SNSPresentationHelper.colorOf(this, SNSColorElement.CONTENT_SUCCESS)
                            ?: ContextCompat.getColor(context, R.color.sns_contentSuccess)
                    )
                }

                binding?.primaryButton?.apply {
                    isVisible = true
                    text = state.continueText
                    setOnClick {
                        analyticsProvider().track(Control.ContinueButton)
                        onEvent(ComposeSupport.AgreementsContinue)
                    }
                    // The setup block starts Continue disabled. The second block below then sets
                    // it from state.consentChecked, so consentChecked = true ends enabled and
                    // false stays disabled.
                    isEnabled = false
                }

                // Skip is shown only on this screen. The email, status, documents and web view
                // builders all hide the secondary button.
                binding?.secondaryButton?.apply {
                    isVisible = true
                    text = state.skipText
                    setOnClick {
                        analyticsProvider().track(Control.SkipButton)
                        onEvent(ComposeSupport.AgreementsSkip)
                    }
                }

                binding?.toolbar?.setOptionButtonVisible(false)
            },
            {
                // Continue is only available once consent is given
                binding?.primaryButton?.apply {
                    isEnabled = state.consentChecked
                }
            }
        )
    }

    fun documentsItem(state: SumsubIdState.Documents): SnsSumsubidStateDocumentsBinding {
        return adapter.bind(
            state,
            SnsSumsubidStateDocumentsBinding::inflate,
            { b ->
                b.root.fitSystemWindows()

                b.list.apply {
                    // A new LayoutManager, DocumentsAdapter and spacing decoration are created
                    // each time this setup block runs.
                    layoutManager = LinearLayoutManager(b.root.context)

                    // Item clicks are not handled
                    val docAdapter = DocumentsAdapter { }
                    // A null item list submits nothing, so the list stays empty.
                    state.items?.let { docAdapter.submitList(it) }

                    adapter = docAdapter

                    // Spacing between rows is the sns_margin_small dimension converted to pixels.
                    SpacingDecoration(b.root.context.resources.getDimensionPixelSize(R.dimen.sns_margin_small)).let {
                        addItemDecoration(it)
                    }

                    // A zero change duration makes item updates redraw instantly, without the
                    // default cross-fade.
                    itemAnimator?.changeDuration = 0L
                }

                b.text.text = state.text

                binding?.primaryButton?.apply {
                    isVisible = true
                    text = state.continueText
                    setOnClick {
                        analyticsProvider().track(Control.ContinueButton)
                        onEvent(ComposeSupport.DocumentsContinue)
                    }
                }
                binding?.secondaryButton?.isVisible = false
                // Documents is the only screen here that shows the toolbar option button. Email
                // and agreements hide it, while status and web view leave it unchanged.
                binding?.toolbar?.setOptionButtonVisible(true)
            }
        )
    }

    /**
     * Lint's warning about enabling JavaScript is suppressed for this builder.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun webViewItem(state: SumsubIdState.WebView): SumsubIdWebViewBinding {
        return adapter.bind(
            state,
            SumsubIdWebViewBinding::inflate,
            { b ->
                b.webView.settings.javaScriptEnabled = true
                // Only the secondary button is hidden. The primary button and toolbar keep the
                // setup left by the previous state.
                binding?.secondaryButton?.isVisible = false
            }
        )
    }

    /**
     * Holds the email item's binding so it can reach the input field.
     */
    private class EmailTextWatcher(private val binding: SnsSumsubidStateEmailBinding) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            // Any error shown on the email field is removed on the first edit after it was set,
            // whatever the new text is.
            binding.emailInput.error = null
        }
    }

}
