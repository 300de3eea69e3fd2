/*
 * Suspends until the repository emits its first tutorials for args.controlFlow.
 */
package app.tutorial2

import kotlinx.coroutines.flow.first

internal suspend fun TutorialViewModel.loadTutorialFlow() =
    repository.loadTutorial(args.controlFlow).first()
