package vehicle.actions

import java.io.Serializable

/**
 * Result handed back to the home route after a ring action: the vehicle's id and the ring setting
 * that the server reported for it. A null value leaves the vehicle's own setting unchanged.
 */
data class ReservationRequest(val id: Int, val value: Boolean?) : Serializable
