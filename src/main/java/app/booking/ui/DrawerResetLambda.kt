package app.booking.ui

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope

/**
 * Scrolls the drawer content back to the top with animation; the scope parameter is unused.
 */
class DrawerResetLambda(private val drawerState: ScrollState) {
    suspend operator fun invoke(scope: CoroutineScope) { drawerState.animateScrollTo(0) }
}
