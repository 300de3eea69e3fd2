package rider.taxi.api

/**
 * The answer to a request for the taxi classes: the classes offered, or the error that the server sent.
 */
interface TaxiClassesResponse
