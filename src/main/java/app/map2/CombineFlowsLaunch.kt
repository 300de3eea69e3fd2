/*
 * Pairs the view model's shared-packages state with the packages source's updates and hands each
 * pair to one CombinedStateHandler, suspending while the combined flow is collected.
 */
package app.map2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

class CombineFlowsLaunch(
    private val viewModel: SharingViewModel
) : suspend (CoroutineScope) -> Unit {
  /** The form ScreenEventCollector launches: the view model and the (unused) completion. */
  constructor(viewModel: SharingViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel)

  override suspend operator fun invoke(scope: CoroutineScope) {
    val updates = viewModel.packagesSource.updates
    val handler = CombinedStateHandler(viewModel)
    // combine emits only after both flows have produced a value, then again on every emission from
    // either, using the other's latest value.
    viewModel.sharedPackagesState
        .combine(
            updates,

        ) { preferenceschecked, packages ->
          handler(preferenceschecked, packages)
        }
        .collect()
  }
}
