/*
 * Releases a map object held in a Ref when the composable effect is disposed, taking the overlay
 * or controller path by kind.
 */
package app.location2

import android.os.RemoteException
import androidx.compose.runtime.DisposableEffectResult
import app.functions.UnexpectedBranchException
import app.maps.MapController
import app.maps.MapOverlay
import kotlin.jvm.internal.Ref

// kind selects what the holder contains: 0 for a MapOverlay, anything else for a MapController
class LocationDisposable(
    val kind: Int,
    val holder: Ref.ObjectRef<Any?>
) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            0 -> {
                // A null element means nothing was stored, so dispose does nothing; the same holds
                // for the controller branch. An element of the other type would fail the cast.
                val overlay = holder.element as MapOverlay?
                if (overlay != null) {
                    try {
                        val delegate = overlay.delegate
                        delegate.transact(delegate.obtainRequest(), 1)
                    } catch (e: RemoteException) {
                        // A RemoteException from the delegate is rethrown wrapped in
                        // UnexpectedBranchException, so disposal fails rather than going on
                        // silently.
                        throw UnexpectedBranchException(e)
                    }
                }
            }
            else -> {
                val controller = holder.element as MapController?
                controller?.release()
            }
        }
    }
}
