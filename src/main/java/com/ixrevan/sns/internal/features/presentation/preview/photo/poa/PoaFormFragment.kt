/*
 * Shows a proof-of-address data form in place of the photo preview. The Document comes from the
 * fragment arguments and is passed to the view model factory. Only ShowDataFormEvent is handled
 * here; any other event goes to the superclass. Handling it hides the preview, shows the form
 * container, sets the continue button to call sendAddressData, and adds a child FormFragment once.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.poa

import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import com.ixrevan.sns.R
import com.ixrevan.sns.core.presentation.base.BaseViewModel
import com.ixrevan.sns.core.presentation.form.FormFragment
import com.ixrevan.sns.internal.core.analytics.Control
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.common.bindView
import com.ixrevan.sns.internal.core.common.hideKeyboard
import com.ixrevan.sns.internal.core.presentation.form.FormViewModel
import com.ixrevan.sns.internal.core.presentation.form.FormViewModelProvider
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.presentation.preview.photo.PreviewPhotoFragment
import compat.BundleUtils

internal class PoaFormFragment : PreviewPhotoFragment<ProofOfAddressViewModel>(), FormViewModelProvider {

    private val formContainer: ViewGroup? by bindView(R.id.sns_form_placeholder)

    /**
     * Null when there are no arguments or no parcelable under ARGS_DOCUMENT; created on first use,
     * without locking.
     */
    private val document: Document? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.let { BundleUtils.getParcelable(it, ARGS_DOCUMENT, Document::class.java) }
    }

    /**
     * Throws a NullPointerException if the fragment was not built through newInstance with a
     * document.
     */
    override fun getIdDocSetType(): String = document!!.type.value

    /**
     * A var because onShowDataForm sets it again before tracking the screen open.
     */
    override var screen: Screen = Screen.ProofOfAddressFormScreen

    /**
     * The factory gets the document even when it is null, together with the raw arguments.
     */
    override val viewModel: ProofOfAddressViewModel by viewModels(
        factoryProducer = { PoaViewModelFactory(document, this, getServiceLocator(), arguments) }
    )

    /**
     * Returns the same instance the fragment observes, typed as a FormViewModel.
     */
    override fun getFormViewModel(): FormViewModel = viewModel

    private fun findFormFragment(): FormFragment? =
        childFragmentManager.findFragmentById(R.id.sns_form_placeholder) as? FormFragment

    override fun handleEvent(event: BaseViewModel.Event) {
        when (event) {
            is ProofOfAddressViewModel.ShowDataFormEvent -> onShowDataForm(event)
            else -> {
                super.handleEvent(event)
            }
        }
    }

    /**
     * Each time this event arrives, the click listener is replaced rather than added again.
     */
    private fun onShowDataForm(event: ProofOfAddressViewModel.ShowDataFormEvent) {
        screen = Screen.ProofOfAddressFormScreen
        analyticsDelegate.trackScreenOpen()
        contentGroup?.isVisible = false
        formContainer?.isVisible = true
        continueButton?.apply {
            isVisible = true
            isEnabled = true
            // A null label leaves the button's current text as it is.
            event.btnPositive?.let { text = it }
            setOnClickListener {
                analyticsDelegate.trackButtonClick(
                    screen = screen,
                    mode = getIdDocSetType(),
                    control = Control.ContinueButton,
                )
                viewModel.sendAddressData()
            }
        }
        // Repeated events, or a child manager that already restored the form, would otherwise add
        // a second FormFragment.
        if (findFormFragment() == null) {
            // allowStateLoss keeps the commit from throwing after state is saved, but the add can
            // then be lost.
            childFragmentManager.commit(allowStateLoss = true) {
                add(
                    R.id.sns_form_placeholder,
                    FormFragment.newInstance("SNSProofOfAddress", getIdDocSetType()),
                )
            }
        }

        // Null when nothing has focus, and then the keyboard is left as it is.
        val view = requireActivity().currentFocus

        if (view != null) {
            view.hideKeyboard()
        }
    }

    override fun finishScreen() {
        finish()
    }

    companion object {

        private const val ARGS_DOCUMENT = "ARGS_DOCUMENT"

        fun newInstance(document: Document): Fragment = PoaFormFragment().apply {
            arguments = bundleOf(
                ARGS_DOCUMENT to document,
            )
        }
    }
}
