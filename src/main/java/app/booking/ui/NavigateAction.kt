/*
 * A navigation event that carries target coordinates; its string form shows only the coordinates.
 */
package app.booking.ui

import app.navigation.NavigationEvent
import tormevan.core.data.map.Coordinates

data class NavigateAction(val coordinates: Coordinates) : NavigationEvent {
    override fun toString(): String = "Navigate(coordinates=$coordinates)"
}
