package app.carlist.flow

/**
 * An action of the car list screen without arguments.
 */
data object CarListAction : CarListEvent
