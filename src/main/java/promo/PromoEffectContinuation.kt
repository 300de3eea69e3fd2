package promo

import androidx.compose.ui.focus.FocusManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The effect that runs while the redeemed dialog shows: the code field gives up its focus, so the
 * keyboard closes under the dialog. [completion] is the caller's continuation; the launched effect
 * brings its own.
 */
class PromoEffectContinuation(
    private val focusManager: FocusManager,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        focusManager.clearFocus()
    }
}
