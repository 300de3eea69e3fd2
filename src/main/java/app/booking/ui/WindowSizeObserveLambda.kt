package app.booking.ui

import androidx.compose.material3.SheetValue
import app.ui.components2.ZoneRepository
import app.ui.components2.animateTo
import kotlinx.coroutines.CoroutineScope

/**
 * Carrying over lastVelocity makes the expand follow on from the user's fling.
 */
class WindowSizeObserveLambda(private val windowInfo: ZoneRepository) {
    // Expands the sheet, continuing with the last drag velocity
    suspend operator fun invoke(scope: CoroutineScope) {
        val anchoredState = windowInfo.anchoredState
        anchoredState.animateTo(SheetValue.Expanded, anchoredState.lastVelocity)
    }
}
