/*
 * Wraps a reload of the given loader as a coroutine block.
 */
package app.ui.components2

import kotlinx.coroutines.CoroutineScope

internal fun refreshCoroutine(loader: ContentLoader): suspend CoroutineScope.() -> Unit = {
    loader.reload()
}
