package app.carlist.flow

import tormevan.app.ui.screens.rentalavailability.RentalClosestAvailabilityArgs

/** A car model was picked: its closest availability is shown with these arguments. */
data class CarSelected(@JvmField val args: RentalClosestAvailabilityArgs) : CarListEvent
