package rider.taxi.api

/**
 * The answer to a request for a taxi ride's status: the status, or the error that the server sent.
 */
interface TaxiGetStatusResponse
