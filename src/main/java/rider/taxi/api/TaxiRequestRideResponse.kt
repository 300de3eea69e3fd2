package rider.taxi.api

/**
 * The answer to a taxi ride request: the booked ride on success, or the error that the server sent.
 */
interface TaxiRequestRideResponse
