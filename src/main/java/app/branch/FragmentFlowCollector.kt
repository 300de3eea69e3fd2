package app.branch

import tormevan.app.features.BlankFragment

/**
 * Routes the fragment's view model events to FlagNavigationCollector (branch 0 of EventCollector).
 */
class FragmentFlowCollector(
    private val fragment: BlankFragment
)
{
    /**
     * Suspends until the events flow completes or the collecting coroutine is cancelled.
     */
    suspend fun collect()
    {
        fragment.viewModel.events.collect(FlagNavigationCollector(0, fragment))
    }
}
