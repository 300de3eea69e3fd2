/*
 * Limits concurrent decodes with the given semaphore and runs each decode interruptibly, so
 * cancelling the coroutine can interrupt the blocking work.
 */
package decoder

import app.cache.ImageCache
import app.flow5.DelayedCallback
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore

/**
 * A [Decoder] that decodes [source] while holding a permit of [dispatcher].
 */
class ImageDecoder(
    val source: ImageSource,
    val options: ImageCache,
    val dispatcher: Semaphore
) : Decoder {

    override suspend fun decode(): DecodeResult {
        dispatcher.acquire()
        try {
            return runInterruptible(block = DelayedCallback(14, this)) as DecodeResult
        } finally {
            // Released in finally so a failed or cancelled decode still frees its permit.
            dispatcher.release()
        }
    }
}
