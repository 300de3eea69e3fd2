/*
 * Resolves an ImageView's size. It returns at once when tryGetSize already yields one, and
 * otherwise suspends until a later pre-draw pass produces it. The pre-draw listener resumes the
 * coroutine and removes itself once a size appears, and cancellation removes it too, so the
 * listener does not outlive the call. Equality and hashing follow the wrapped view.
 */
package app.imagesize

import android.view.ViewTreeObserver
import android.widget.ImageView
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import sizing.tryGetSize

class ViewSizeResolver(
    val view: ImageView
) : SizeResolver {

    override suspend fun resolveSize(): SizePair {
        // A view that is already measured is answered without registering any listener.
        val existingSize = tryGetSize()
        if (existingSize != null) {
            return existingSize
        }

        return suspendCancellableCoroutine { continuation ->
            val viewTreeObserver = view.viewTreeObserver
            // Each pre-draw pass retries tryGetSize, so the coroutine resumes on the first frame
            // at which the view has a size.
            val observer = object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    val size = tryGetSize()
                    if (size != null) {
                        // The listener is removed before resuming so that it fires no more than
                        // once.
                        viewTreeObserver.removePreDrawListenerSafe(this)
                        continuation.resume(size)
                    }
                    // Returning true never blocks the frame from drawing, whether or not a size
                    // was found.
                    return true
                }
            }
            viewTreeObserver.addOnPreDrawListener(observer)
            // Without this, a cancelled request would leave the listener attached to the view.
            continuation.invokeOnCancellation {
                viewTreeObserver.removePreDrawListenerSafe(observer)
            }
        }
    }

    /**
     * The observer captured at suspension time can stop being alive, for example after the view is
     * reattached. In that case the listener is removed from the view's current observer instead.
     */
    private fun ViewTreeObserver.removePreDrawListenerSafe(victim: ViewTreeObserver.OnPreDrawListener) {
        if (isAlive) {
            removeOnPreDrawListener(victim)
        } else {
            view.viewTreeObserver.removeOnPreDrawListener(victim)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is ViewSizeResolver) {
            return view == other.view
        }

        return false
    }

    override fun hashCode(): Int {
        return view.hashCode() * 31 + true.hashCode()
    }
}
