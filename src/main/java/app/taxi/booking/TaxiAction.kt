package app.taxi.booking

/**
 * What the choose-place-on-map screen asks of its navigation and its dialogs.
 */
interface TaxiAction
