/*
 * Adapts one upstream flow value per call for a downstream collector. An integer variant chosen at
 * construction selects the behaviour: extracting a field, dropping false booleans, dropping values
 * of the wrong type, or unwrapping a pair.
 */
package app.map2

import app.preferences.AppPreferencesImpl
import kotlinx.coroutines.flow.FlowCollector
import tormevan.rider.data.subscription.Faq
import tormevan.rider.data.taxi.BraveVanResponseSuccess
import tormevan.rider.data.taxi.TaxiScheduledRidesResponse
import tormevan.rider.data.taxi.TaxiZonesResponse
import tormevan.rider.data.vehicle.ParkingPlacesResponse
import tormevan.rider.data.vehicle.SharingVehicle

// Forwards each upstream value to [downstream], mapped or filtered as selected by [variant].
internal class FieldMapCollector(
    private val downstream: FlowCollector<Any?>,
    private val variant: Int,
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Variants that use an unchecked cast throw ClassCastException when the value has a
        // different type, and a null value fails the non-null casts. Variants 5 and 11 use an
        // is-check, so they skip such values silently.
        when (variant) {
            0 -> {
                val it = (value as ParkingPlacesResponse).places
                downstream.emit(it)
            }
            1 -> {
                val it = (value as AppPreferencesImpl).sharingZoneUpdateTimestamp
                downstream.emit(it)
            }
            2 -> {
                // A null vehicle is not skipped; it emits null downstream.
                val it = (value as SharingVehicle?)?.type
                downstream.emit(it)
            }
            3 -> {
                // Variants 3, 4 and 10 pass true through and drop false. A null value throws
                // instead of being dropped.
                if ((value as Boolean)) downstream.emit(value)
            }
            4 -> {
                if ((value as Boolean)) downstream.emit(value)
            }
            5 -> {
                if (value is BraveVanResponseSuccess) downstream.emit(value)
            }
            6 -> {
                val it = (value as TaxiZonesResponse).zones
                downstream.emit(it)
            }
            7 -> {
                val it = (value as Faq).items
                downstream.emit(it)
            }
            8 -> {
                // Builds one new value from the input's a and b fields plus the input itself, and
                // emits it in place of the input.
                val inner = value as app.paging.I_2
                val pagingData = inner.a
                downstream.emit(
                    j4.z0_2(
                        Eh.F_2(
                            Eh.J_2(inner.b.e as Eh.E0_2, app.paging.H_2(inner, null)),
                            Lk.i_2(inner, null, 2),
                        ),
                        pagingData.b,
                        pagingData.c,
                        j0.g0_2(1, inner),
                    ),
                )
            }
            9 -> {
                val pair2 = value as kotlin.Pair<Any?, Any?>
                // The pair's first element is ignored; a null second element emits nothing.
                pair2.second?.let { second ->
                    downstream.emit(second)
                }
            }
            10 -> {
                if ((value as Boolean)) downstream.emit(value)
            }
            11 -> {
                if (value is BraveVanResponseSuccess) downstream.emit(value)
            }
            else -> {
                // Every variant outside 0 to 11, negative ones included, treats the value as a
                // scheduled-rides response.
                val it = (value as TaxiScheduledRidesResponse).scheduledRides
                downstream.emit(it)
            }
        }
    }
}
