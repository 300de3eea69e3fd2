package rider.taxi.api

/**
 * The answer to a taxi ride request: the ride requested, or the error that the server sent.
 */
interface TaxiRequestRideResponse
