package app.map2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

class CombineFlowsLaunch(
    private val viewModel: SharingViewModel
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    val updates = viewModel.packagesSource.updates
    val handler = CombinedStateHandler(viewModel)
    // Runs the handler whenever either flow emits, once both have emitted at least once.
    viewModel.sharedPackagesState
        .combine(
            updates,

        ) { preferenceschecked, packages ->
          handler(preferenceschecked, packages)
        }
        .collect()
  }
}
