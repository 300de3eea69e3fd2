/*
 * Runs an exit survey screen. It loads option ids from the use case and builds one form from
 * localized strings, then keeps track of which options the user ticks. The form reads each
 * checkbox through the value provider, which answers from the selected set. It writes changes back
 * through onValueChanged, which also refreshes the continue button's enabled flag. createStateFlow
 * fills both the form state and the view state, so it has to run before any action. Continue shows
 * a thank-you state and closes two seconds later, while skip closes at once.
 */
package com.ixrevan.sns.internal.features.presentation.exitsurvey

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.presentation.base.BaseStateViewModel
import com.ixrevan.sns.internal.core.common.ScreenResult
import com.ixrevan.sns.internal.core.presentation.form.FormValueProvider
import com.ixrevan.sns.internal.core.presentation.form.FormViewModel
import com.ixrevan.sns.internal.core.presentation.form.model.FormItem
import com.ixrevan.sns.internal.core.presentation.screen.base.SavedStateProperty
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.domain.ExitSurveyUseCase
import com.ixrevan.sns.internal.log.AppLogger
import com.ixrevan.sns.internal.log.logTag
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

internal class ExitSurveyViewModel(
    savedStateHandle: SavedStateHandle,
    commonRepository: CommonRepository,
    dynamicRepository: DynamicRepository,
    private val exitSurveyUseCase: ExitSurveyUseCase
) : BaseStateViewModel(commonRepository, dynamicRepository), FormViewModel {

    /**
     * Holds the pending continue coroutine, so a repeated tap can cancel the earlier one before
     * starting a new one.
     */
    private var job: Job? = null

    // Kept in the SavedStateHandle so the selection survives state restoration
    private var selectedOptions: MutableSet<String> by SavedStateProperty(savedStateHandle, KEY_OPTIONS, LinkedHashSet<String>())

    private val formCallbacks: FormValueProvider = object : FormValueProvider {

        override fun value(sectionId: String, fieldId: String): String {
            // Each field id is an option id, so with the selection {"price"} the form gets "true"
            // for field "price" and "false" for every other field.
            return selectedOptions.contains(fieldId).toString()
        }
    }

    private val formState: MutableStateFlow<FormViewModel.State> =
        MutableStateFlow(FormViewModel.State(0, emptyList(), null, FormViewModel.Buttons()))
    private val viewState: MutableStateFlow<ExitSurveyState> = MutableStateFlow(ExitSurveyState.EmptyState)

    override fun createStateFlow(content: BaseStateViewModel.Content): Flow<ExitSurveyState> {
        val options = exitSurveyUseCase.getOptions()
        // With no options, the error goes to throwError and an empty flow is returned, so this
        // screen never emits a view state.
        if (options.isEmpty()) {
            val e = IllegalArgumentException("Exit Survey is enabled but doesn't have any options.")
            AppLogger.e(logTag(this), e.message ?: "", e)
            throwError(e, "TYPE_UNKNOWN")
            return emptyFlow()
        }

        AppLogger.d("ExitSurvey", "Loaded options: ${options.joinToString()}")

        formState.update {
            // Options with no localized title are dropped by mapNotNull and never reach the form.
            // When strings is null, every option is dropped.
            val headers = listOf(
                exitSurveyUseCase.createForm(
                    content.strings?.text("sns_exit_survey_title"),
                    options.mapNotNull { option ->
                        content.strings?.text("sns_exit_survey_option_$option")?.let { optionTitle -> option to optionTitle }
                    }
                )
            )

            FormViewModel.State(0, headers, null, FormViewModel.Buttons())
        }

        viewState.update {
            AppLogger.d("ExitSurvey", "Initial state, selected options: ${selectedOptions.joinToString()}")
            // The button's enabled flag comes from the selection restored from saved state, so a
            // recreated screen with ticked options starts with continue enabled.
            ExitSurveyState.Showing(
                continueText = content.strings?.text("sns_exit_survey_action_continue"),
                skipText = content.strings?.text("sns_exit_survey_action_skip"),
                buttonEnabled = selectedOptions.isNotEmpty()
            )
        }
        return viewState
    }

    override fun state(): StateFlow<FormViewModel.State> = formState

    fun onAction(action: BaseStateViewModel.Action) {
        // The cast throws for any action that is not an ExitSurveyAction.
        when (action as ExitSurveyAction) {
            ExitSurveyAction.ContinueAction -> onContinue()
            ExitSurveyAction.SkipAction -> onSkip()
        }
    }

    private fun onContinue() {
        AppLogger.d("ExitSurvey", "Clicked continue, selected options: ${selectedOptions.joinToString()}")
        // Cancelling first means only the latest continue tap goes on to reach the delayed finish.
        job?.cancel(null)
        job = viewModelScope.launch {
            viewState.update {
                ExitSurveyState.Success(
                    successText = getString("sns_exit_survey_thanks"),
                    selectedOptions = selectedOptions
                )
            }

            // The two-second delay (2000 ms) keeps the thank-you text on screen before the screen
            // closes.
            finish(ScreenResult.Closed(), delay = TimeUnit.SECONDS.toMillis(2L))
        }
    }

    private fun onSkip() {
        AppLogger.d("ExitSurvey", "Clicked skip\u2026")
        finish(ScreenResult.Closed())
    }

    override fun onValueChanged(item: FormItem, sel: String?) {
        // Changes from fields without an id, or with a null value, are ignored.
        val id = item.field.id ?: return
        sel ?: return

        // toBoolean treats only "true", in any letter case, as ticked, so any other value removes
        // the option.
        if (sel.toBoolean()) {
            selectedOptions.add(id)
        } else {
            selectedOptions.remove(id)
        }

        (viewState.value as? ExitSurveyState.Showing)
            ?.copy(buttonEnabled = selectedOptions.isNotEmpty())
            ?.also { AppLogger.d("ExitSurvey", "Updated selected options: ${selectedOptions.joinToString()}") }
            ?.let { newState -> viewState.update { newState } }
    }

    override fun valueProvider(): FormValueProvider = formCallbacks

    companion object {

        private const val KEY_OPTIONS = "KEY_OPTIONS"
    }

    sealed class ExitSurveyState : BaseStateViewModel.ViewState.Custom() {

        /**
         * Initial value until createStateFlow replaces it with Showing.
         */
        object EmptyState : ExitSurveyState()

        data class Showing(
            val continueText: String?,
            val skipText: String?,
            val buttonEnabled: Boolean
        ) : ExitSurveyState()

        /**
         * Emitted by onContinue just before the delayed finish, and carries the options chosen at
         * that moment.
         */
        data class Success(
            val successText: String?,
            val selectedOptions: Set<String>
        ) : ExitSurveyState()
    }

    sealed interface ExitSurveyAction : BaseStateViewModel.Action {

        object ContinueAction : ExitSurveyAction

        object SkipAction : ExitSurveyAction
    }
}
