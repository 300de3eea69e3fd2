package app.scooter.ride

/**
 * The answer to a start-ride request: a StartRideResponseSuccess or a StartRideResponseError
 * (which is also a StartRideFailure, the type ErrorResponseParser decodes errors to).
 */
interface StartRideResult
