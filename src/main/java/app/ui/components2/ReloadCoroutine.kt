package app.ui.components2

import kotlinx.coroutines.CoroutineScope

/**
 * Turns the loader's reload into a block ready to launch.
 */
internal fun reloadCoroutine(loader: ContentLoader): suspend CoroutineScope.() -> Unit = {
    loader.reload()
}
