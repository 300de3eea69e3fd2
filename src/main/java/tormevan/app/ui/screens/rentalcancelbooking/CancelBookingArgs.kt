/*
 * Carries one booking id as a screen argument, converted by Moshi.
 */
package tormevan.app.ui.screens.rentalcancelbooking

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CancelBookingArgs(val bookingId: Int)
