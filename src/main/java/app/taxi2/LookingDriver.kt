/*
 * Wraps the looking-for-a-driver screen's arguments; collectNavigation emits one for each
 * requested ride.
 */
package app.taxi2

import tormevan.app.ui.screens.home.taxi.lookingdriver.TaxiLookingDriverArgs

data class LookingDriver(
    val args: TaxiLookingDriverArgs,
)
