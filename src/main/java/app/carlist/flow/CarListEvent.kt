package app.carlist.flow

/**
 * What the car list screen asks the navigation to do: close the list ([CarListAction]) or open the
 * closest availability of the chosen model ([ClosestAvailabilityEvent]).
 */
sealed interface CarListEvent
