/*
 * Reports a TAXI_TAB_CLICKED analytics event with the location's longitude, then its latitude.
 */
package app.location2

import android.location.Location

suspend fun taxiTabClickHandler(viewModel: RideScreenState, location: Location) =
    viewModel.analytics.trackEvent("TAXI_TAB_CLICKED", location.longitude, location.latitude)
