package sheet

import com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The bottom sheet layout's launched effect: shows the sheet, waits until it is dismissed, and
 * calls [onDismissed] when the user swiped it down (not when code hid it).
 */
class SheetStateEffect(
    private val state: StripeBottomSheetState,
    private val onDismissed: () -> Unit,
    // The caller's completion; the effect's coroutine brings its own.
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.show()
        val dismissalType = state.awaitDismissal()
        if (dismissalType == StripeBottomSheetState.DismissalType.SwipedDownByUser) {
            onDismissed()
        }
    }
}
