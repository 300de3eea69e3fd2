package tormevan.app.features.map

import android.location.Location
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.di3.AppComponent
import app.location.LocationObserver
import app.map.flow.MapFragmentState
import backendstub.BackendServer
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper
import testsupport.HostedRiderApplication
import testsupport.MapsOnDevice
import testsupport.PlayServicesOnDevice
import tormevan.app.R
import tormevan.app.RiderApplication
import tormevan.app.features.SecondActivity
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit

/**
 * The map host as the program's activity holds it, under its screens, on the DI's map state: its
 * overlay above the map shows while the state holds a map, the map it gets is set up and published
 * to the screens with the rider's location marked on it, and the view's state is reset when the
 * view goes.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = HostedRiderApplication::class, shadows = [PlayServicesOnDevice::class], instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.maps"])
class MapFragmentTest {
    private val backend = BackendServer().apply { seed(); start(); pointApp() }

    @After
    fun stop() = backend.stop()

    private val component get() = ApplicationProvider.getApplicationContext<RiderApplication>().generatedComponent() as AppComponent

    private fun idle() = repeat(20) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        Thread.sleep(20)
    }

    private fun startMapHost(): Pair<SecondActivity, MapFragment> {
        val activity = Robolectric.buildActivity(SecondActivity::class.java).setup().get()
        idle()
        return activity to activity.supportFragmentManager.findFragmentById(R.id.main_fragment_initialize_host_fragment_placeholder) as MapFragment
    }

    @Test
    fun theOverlayFollowsTheMapStateAndTheStateIsResetWithTheView() {
        val (activity, fragment) = startMapHost()
        val state = component.provider18.get() as MapFragmentState
        val overlay = fragment.binding!!.overlay

        // No map under Robolectric's own maps: the overlay stays hidden.
        assertEquals(View.GONE, overlay.visibility)
        // A map as the setup publishes it (on a delegate that answers nothing): the overlay only
        // asks whether there is one.
        val delegate = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IGoogleMapDelegate::class.java)) { _, _, _ -> null }
        state.stateFlow.value = GoogleMap(delegate as IGoogleMapDelegate)
        idle()
        assertEquals(View.VISIBLE, overlay.visibility)

        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        assertEquals(null, state.stateFlow.value)
        assertEquals(null, fragment.binding)
    }

    /** The map that the fragment gets is set up, published to the screens, and marks each fix. */
    @Test
    @Config(shadows = [MapsOnDevice::class])
    fun theMapIsSetUpForTheScreensAndMarksTheRidersLocation() {
        val (_, fragment) = startMapHost()
        val state = component.provider18.get() as MapFragmentState

        assertSame(MapsOnDevice.map, state.stateFlow.value)
        assertEquals(View.VISIBLE, fragment.binding!!.overlay.visibility)
        assertTrue(MapsOnDevice.calls.toString(), "setMyLocationEnabled(false)" in MapsOnDevice.calls)
        assertTrue(MapsOnDevice.calls.any { it.startsWith("setOnMarkerClickListener") })

        // A fix as the location provider hands it to the app: the location marker and its accuracy
        // circle are drawn in the app's colour.
        (component.provider19.get() as LocationObserver).onLocationChanged(Location("fused").apply {
            latitude = 54.6707; longitude = 25.2846; accuracy = 12f; time = System.currentTimeMillis()
        }, false)
        idle()
        assertNotNull(state.overlay)
        assertNotNull(fragment.accuracyCircle)
    }
}
