/*
 * Reruns mandatoryUpdateCoroutine each time lifecycleOwner reaches STARTED, cancelling it whenever
 * the owner drops below STARTED.
 */
package app.navigation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.functions.MapInterface

internal suspend fun MapInterface.repeatOnStartedCoroutine(lifecycleOwner: LifecycleOwner) {
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        mandatoryUpdateCoroutine()
    }
}
