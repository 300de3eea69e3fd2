/*
 * Reacts to each emission without using the emitted value, reading the current map state instead.
 * Kind 0 decides a far-zone hint and a zoomed-out flag and bumps a counter; kind 1 reports the
 * camera target and clears or shows zone badges by visible span; any other kind repositions the
 * ride camera once a map state exists. Callers must fill each slot with the type its kind casts it
 * to, or the first emission throws ClassCastException.
 */
package app.map2

import android.content.Context
import android.location.Location
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.badges.ZoneBadgeOverlay
import app.maps.MapStateHolder
import ride.ui.RideScreens
import app.ride2.BraveVanViewModel
import app.ridemap.RideMapModel
import app.ui.payment.visibleSpanMeters
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import kotlinx.coroutines.flow.FlowCollector
import tormevan.core.data.map.ZoneBadge
import tormevan.rider.data.taxi.TaxiOperationalZone
import tormevan.rider.data.taxi.BraveVan

/**
 * Flow collector shared by several map effects; [kind] selects the behaviour
 * and what each constructor slot holds.
 */
class MapStateCollector(
    private val owner: Any?,
    private val state: Any?,
    private val cameraState: Any?,
    private val context: Any?,
    private val viewState: Any?,
    private val kind: Int
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when(kind){
            0 ->{
                val viewModel = owner as SharingViewModel
                val mapState = state as MapStateHolder
                // The hint shows only when canProceedWithRide(false) is true, a badged zone exists
                // and the span exceeds 10,000 m; with a badged zone, a 12,000 m span shows it and
                // 8,000 m does not.
                val showFarZoneHint = if (viewModel.canProceedWithRide(false)) {
                    // A null zones list counts as having no badged zone.
                    val zoneWithBadge = viewModel.zonesState.value?.firstOrNull { it.zone.badge != null }
                    zoneWithBadge != null && visibleSpanMeters(mapState) > 10000f
                } else {
                    false
                }

                // The hint is read back below, so the zoomed-out flag is false while the hint
                // shows; otherwise it is true at zoom 13.6 or less, e.g. 13.6 gives true and 14
                // gives false.
                val farZoneHint = cameraState as MutableState<Boolean>
                farZoneHint.value = showFarZoneHint

                (context as MutableState<Boolean>).value =
                    if (farZoneHint.value == true) false else mapState.position.zoom <= 13.6f

                // Incremented on every emission of this kind, even when neither flag changed.
                val counter = viewState as MutableIntState
                counter.intValue = counter.intValue + 1


            }
            1 -> {
                val mapState = state as MapStateHolder

                val target: LatLng = mapState.position.target


                (owner as (LatLng) -> Unit).invoke(target)

                // The span is the distance from the visible centre to the northeast latitude on
                // the centre's longitude, so it measures half the visible height.
                val visibleRegion: LatLngBounds = mapState.projection.visibleRegion.latLngBounds
                val center = Location("center").apply {
                    latitude = visibleRegion.center.latitude
                    longitude = visibleRegion.center.longitude
                }
                val northEast = Location("center").apply {
                    latitude = visibleRegion.northeast.latitude
                    longitude = center.longitude
                }
                val distanceMeters = center.distanceTo(northEast)

                val overlay = cameraState as ZoneBadgeOverlay
                // Under 10 km the badges are removed; at 10 km or more they are added only when
                // none are shown, so further camera moves don't redraw them.
                if (distanceMeters < 10_000f) {
                    overlay.clear()
                } else {


                    if (overlay.markers.isEmpty()) {
                        // Zones without a badge are left out.
                        val badges = (viewState as BraveVanViewModel).operationalZones.value
                            .mapNotNull { zone: TaxiOperationalZone -> zone.badge?.let { ZoneBadge(zone.id, it.text, it.color) } }

                        overlay.show(mapState, context as Context, badges, 0f)

                    }
                }


            }
            else -> {
                // The camera update is skipped until a map state has been set.
                val mapState = (cameraState as MutableState<MapStateHolder?>).value
                if (mapState != null) {
                    val ride = (context as MutableState<BraveVan?>).value
                    val location: Location? = (owner as RideMapModel).locationSource.currentLocation.value
                    // A null payments list is passed on as an empty list.
                    val payments = (viewState as MutableState<List<Any?>?>).value
                    RideScreens.updateRideCamera(
                        mapState,
                        ride,
                        location,
                        payments ?: emptyList(),
                        state as Context
                    )
                }

            }



        }




    }
    }
