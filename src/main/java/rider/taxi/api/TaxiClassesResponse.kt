package rider.taxi.api

/**
 * The answer to a taxi class request: the classes on offer, or the error that the server sent.
 */
interface TaxiClassesResponse
