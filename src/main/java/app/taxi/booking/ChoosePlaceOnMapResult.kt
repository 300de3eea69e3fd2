package app.taxi.booking

import java.io.Serializable
import tormevan.rider.data.taxi.Place

/**
 * Result handed back to the home route when a place was chosen on the map: the index of the
 * waypoint that it replaces and the chosen place.
 */
data class ChoosePlaceOnMapResult(val index: Int, val place: Place) : Serializable
