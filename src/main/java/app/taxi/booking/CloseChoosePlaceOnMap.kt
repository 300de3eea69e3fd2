package app.taxi.booking

/**
 * Leaves the choose-place-on-map screen.
 */
data object CloseChoosePlaceOnMap : TaxiAction
