/*
 * Records every MarkerOptions handed to a GoogleMap built on a reflective proxy of its delegate
 * interface. It then checks the z-index, position and anchor of the pins that the route marker
 * functions add, in call order.
 */
package app.ui.components

import android.content.Context
import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.internal.maps.zzk
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.MapsOnDevice
import tormevan.rider.data.taxi.Place

/**
 * The taxi route's pins as app.location2.TaxiMarkerLambda draws them: the request screen's pick-up
 * at its place over every other pin (z-index 1000), the ride's pick-up and destination at 100 and
 * a stop under them at 99, each with its tip on the place.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TaxiMapMarkersTest {
    @Test
    fun theRequestScreensPickupPinIsDrawnOverTheRoutesPins() {
        BitmapDescriptorFactory.zza(MapsOnDevice.delegate(zzk::class.java))
        val added = mutableListOf<MarkerOptions>()
        // The proxy captures addMarker's first argument. It answers any interface-typed return
        // with another MapsOnDevice delegate and any other return with null.
        val delegate = Proxy.newProxyInstance(IGoogleMapDelegate::class.java.classLoader, arrayOf(IGoogleMapDelegate::class.java)) { _, method, args ->
            if (method.name == "addMarker") added += args!![0] as MarkerOptions
            if (method.returnType.isInterface) MapsOnDevice.delegate(method.returnType) else null
        }
        val map = GoogleMap(delegate as IGoogleMapDelegate)
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Place takes longitude before latitude: 21.01, 52.23 becomes LatLng(52.23, 21.01), as the
        // position check confirms.
        val pickup = Place("Main Square", 21.01, 52.23, "token")

        map.addPickupMarker(context, pickup, Color.BLACK, Color.WHITE)
        addPickupMarker(context, map, LatLng(52.24, 21.02), Color.BLACK, Color.WHITE)
        addDropoffMarker(context, map, LatLng(52.25, 21.03), Color.BLACK, Color.WHITE)
        addDestinationMarker(context, map, LatLng(52.26, 21.04), Color.BLACK, Color.WHITE)
        // A null position adds no marker, so these five calls record only four z-indexes.
        addPickupMarker(context, map, null, Color.BLACK, Color.WHITE)

        // In call order: request pick-up 1000, pick-up 100, drop-off 99, destination 100.
        assertEquals(listOf(1000f, 100f, 99f, 100f), added.map { it.zIndex })
        assertEquals(LatLng(52.23, 21.01), added[0].position)
        // distinct() must collapse every anchor to the single pair (0.5, 1.0), which is the bottom
        // centre of each icon.
        assertEquals(listOf(0.5f to 1.0f), added.map { it.anchorU to it.anchorV }.distinct())
    }
}
