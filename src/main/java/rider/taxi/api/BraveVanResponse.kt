package rider.taxi.api

/**
 * The answer to a request for a taxi ride: the ride, or the error that the server sent.
 */
interface BraveVanResponse
