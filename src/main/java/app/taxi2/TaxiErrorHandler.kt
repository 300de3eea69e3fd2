package app.taxi2

import rider.taxi.api.TaxiRequestRideResponse
import tormevan.rider.data.taxi.TaxiRequestRideResponseError

/**
 * Reads the body of a refused ride request (a client error) as the [TaxiRequestRideResponseError]
 * that the request screen handles, with the repository's JSON reader; [callback], when given, is
 * told of each error read.
 */
class TaxiErrorHandler(
    private val repository: TaxiRepository,
    private val callback: ((TaxiRequestRideResponseError) -> Unit)?,
) : (String) -> TaxiRequestRideResponse {
    override fun invoke(body: String): TaxiRequestRideResponse {
        val error = repository.moshi.adapter(TaxiRequestRideResponseError::class.java).fromJson(body)!!
        callback?.invoke(error)
        return error
    }
}
