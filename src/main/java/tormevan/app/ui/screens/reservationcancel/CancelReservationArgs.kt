/*
 * Carries one required Long, reservationExpirationRealtime, for Moshi JSON conversion.
 */
package tormevan.app.ui.screens.reservationcancel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CancelReservationArgs(
    val reservationExpirationRealtime: Long
)
