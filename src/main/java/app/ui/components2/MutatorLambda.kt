package app.ui.components2

import androidx.compose.foundation.MutatePriority
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.withLock

/**
 * Registers a new mutation, cancelling the running one unless it has a higher priority,
 * then runs [block] while holding the mutex and clears the pending request afterwards.
 */
internal class MutatorLambda<R>(
  private val mutatePriority: MutatePriority,
  private val mutatorMutex: AsyncRequestHolder,
  private val block: suspend () -> R,
) : suspend (CoroutineScope) -> R {

  override suspend fun invoke(scope: CoroutineScope): R {
    val req = StateHolder(mutatePriority, scope.coroutineContext[Job])
    while (true) {
      val old = mutatorMutex.pendingRequest.get()
      // A new request is refused only when the running one has strictly higher priority, so equal
      // priority replaces it.
      if (old != null && req.priority < old.priority) {
        throw CancellationException("Current mutation had a higher priority")
      }
      if (mutatorMutex.pendingRequest.compareAndSet(old, req)) {
        // The replaced holder's job is cancelled only after the swap succeeds, so a lost race
        // never cancels anything.
        old?.job?.cancel()
        break
      }
    }

    return mutatorMutex.mutex.withLock {
      try {
        block()
      } finally {
        while (true) {
          // This clears the slot only if it still holds this request, so a newer request that took
          // over is left alone.
          if (mutatorMutex.pendingRequest.compareAndSet(req, null)) {
            break
          }
          if (mutatorMutex.pendingRequest.get() !== req) break
        }
      }
    }
  }
}
