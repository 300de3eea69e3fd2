/*
 * Reverse-geocodes a map point through the view model's rides repository, passing longitude before
 * latitude.
 */
package app.taxi.booking

import com.google.android.gms.maps.model.LatLng

suspend fun latLngQuery(
    viewModel: TaxiChoosePlaceOnMapViewModel,
    latLng: LatLng
): tormevan.rider.data.taxi.ReverseGeocodeResponse =
    viewModel.ridesRepository.findPlace(latLng.longitude, latLng.latitude)
