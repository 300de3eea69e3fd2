package app.taxi

import android.location.Location

// Records a where-to button click at the given location
class WhereToButtonHandler(
    private val viewModel: TaxiViewModel,
    private val location: Location
) {
    /**
     * Longitude and latitude are taken from the given location at the moment of the click.
     */
    suspend fun run() = viewModel.whereToRepository.recordEvent(
        type = "WHERE_TO_BUTTON_CLICKED",
        longitude = location.longitude,
        latitude = location.latitude
    )
}
