/*
 * Collects the fragment's view-model events only while its view lifecycle is at least STARTED.
 * Collection is cancelled when the lifecycle drops below that state and restarts when it returns.
 */
package app.branch

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import tormevan.app.features.BlankFragment

class FragmentLifecycleLauncher(
    private val fragment: BlankFragment
)
{
    suspend fun launch()
    {
        val lifecycleOwner = fragment.viewLifecycleOwner
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            FragmentFlowCollector(fragment).collect()
        }
    }
}
