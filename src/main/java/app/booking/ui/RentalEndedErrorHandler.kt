/*
 * Claims only API errors with code "rental_ended": it shows their message in a dialog, resets the
 * booking view model and returns true.
 */
package app.booking.ui

import api.ApiException
import app.core.apiErrorDestination
import tormevan.core.data.ErrorResponse
import tormevan.core.ui.screens.apierror.DialogArgs

fun handleRentalEndedError(error: Throwable, viewModel: BookingViewModel2): Boolean {
  if (error !is ApiException) return false
  val response: ErrorResponse = error.errorResponse
  // Returning false leaves every other error to the caller.
  if (response.code != "rental_ended") return false
  val message = response.message
  if (message != null && message.isNotEmpty()) {
    viewModel.navigator.navigate(
      apiErrorDestination(
        DialogArgs(title = response.title, message = message)
      )
    )
  }
  // The reset runs even when no dialog was shown.
  viewModel.resetState()
  return true
}
