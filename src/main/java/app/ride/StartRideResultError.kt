/*
 * Serializable error result of a ride start, holding the message and vehicle model ID.
 */
package app.ride

import java.io.Serializable

data class StartRideResultError(val error: String, val vehicleModelId: Int) : Serializable
