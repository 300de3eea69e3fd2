/*
 * Keeps the view state in step with the loaded steps and the current step index. Once stepsFlow
 * holds a non-null list, every emission from either flow ends loading, stores both values and
 * recomputes showNextButton through hasMoreSteps. ObserveTutorialFlows wraps this collection as a
 * suspend function of a scope.
 */
package app.tutorial2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

internal suspend fun TutorialViewModel.observeTutorialFlows() {
    // Both inputs are state flows that never complete, so collect() suspends until the coroutine
    // is cancelled. For example, three steps at index 2 on tab 0 with both tutorial flags set
    // still shows the next button.
    combine(stepsFlow.filterNotNull(), currentStepFlow) { steps, index ->
        uiState.update { state ->
            state.copy(
                isLoading = false,
                tutorialSteps = steps,
                currentTutorialStepIndex = index,
                showNextButton = TutorialViewModel.hasMoreSteps(
                    steps,
                    index,
                    state.selectedTabIndex,
                    state.hasStartTutorial,
                    state.hasEndTutorial
                )
            )
        }
    }.collect()
}

/**
 * [observeTutorialFlows] as the body of a coroutine that LoadTutorialsJob launches in the view
 * model's scope.
 */
class ObserveTutorialFlows(
    private val viewModel: TutorialViewModel,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.observeTutorialFlows()
}
