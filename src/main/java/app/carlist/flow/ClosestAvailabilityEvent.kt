package app.carlist.flow

import tormevan.app.ui.screens.rentalavailability.RentalClosestAvailabilityArgs

/**
 * A model chosen in the car list: the closest-availability sheet opens with [args] (the model,
 * its zone, its available dates and the selected add-ons).
 */
data class ClosestAvailabilityEvent(@JvmField val args: RentalClosestAvailabilityArgs) : CarListEvent
