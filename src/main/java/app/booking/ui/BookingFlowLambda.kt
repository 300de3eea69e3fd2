package app.booking.ui

import androidx.compose.material3.SheetValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import tormevan.core.ui.components.RentSheetState

// Expands the sheet for a new booking, otherwise re-applies its current value
internal class BookingFlowLambda(
	private val bookingType: String,
	private val tripId:      Int?,
	private val zoneRepository:  RentSheetState,
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		// Short pause before animating the sheet
		delay(100)
		// Only a new booking with no trip yet expands the sheet; any other combination keeps the
		// current state.
		val shouldExpand = bookingType == "BOOK" && tripId == null
		if (shouldExpand) {
			zoneRepository.animateTo(SheetValue.Expanded)
		} else {
			// Re-animating to the current value leaves the sheet where it is but runs the
			// animation.
			zoneRepository.animateTo(zoneRepository.currentValue)
		}
	}
}
