package app.booking.ui

import androidx.compose.material3.SheetValue
import app.ui.components2.ZoneRepository
import app.ui.util.animateTo

class FetchAvailableCarsCoroutine(val repository: ZoneRepository) {
    suspend fun invokeSuspend() {
        // repository.location is used as the sheet state here.
        val sheetState = repository.location
        // The sheet expands using its last recorded fling velocity, so the animation continues
        // smoothly from the user's gesture.
        sheetState.animateTo(SheetValue.Expanded, sheetState.lastVelocity)
    }
}
