package app.ui.language

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope

/**
 * Scrolls [scrollState] back to the top with animation, once a choice has been made further down
 * the list (SubmitLambda launches it after handing the choice on).
 */
class ScrollToTopCoroutine(private val scrollState: ScrollState) : suspend (CoroutineScope) -> Unit {
    /** The form that compiled callers use, with the continuation of a suspend lambda's constructor. */
    constructor(scrollState: ScrollState, continuation: kotlin.coroutines.Continuation<*>?) : this(scrollState)

    override suspend fun invoke(scope: CoroutineScope) {
        scrollState.animateScrollTo(0)
    }
}
