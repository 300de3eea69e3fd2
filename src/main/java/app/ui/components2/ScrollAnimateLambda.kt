/*
 * A coroutine block that scrolls the owner's scrollable by a fixed, stored distance.
 */
package app.ui.components2

import kotlinx.coroutines.CoroutineScope

private class ScrollAnimateLambda(
  private val owner: ZoneRepository,
  private val scrollDelta: Float
) : suspend CoroutineScope.() -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    owner.scrollable.scrollBy(scrollDelta)
  }
}
