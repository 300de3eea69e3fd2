package app.rental

/**
 * A result of the available models call (`POST /user/rental/available/models`): the vehicle models or an error.
 */
interface AvailableCarsResponse
