/*
 * A serializable value that pairs a vehicle id with a controlFlow string.
 */
package app.endride

import java.io.Serializable

data class EndRideResult(
    val vehicleId: Int,
    val controlFlow: String
) : Serializable
