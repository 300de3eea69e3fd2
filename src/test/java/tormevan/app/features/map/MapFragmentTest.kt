package tormevan.app.features.map

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.location.LocationObserver
import app.map.flow.MapFragmentState
import app.sensor.SensorLifecycleObserver
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import app.startup3.AppRemoteSource
import app.startup3.SettingsRepository
import core.EventRouter
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SignedInRider
import java.lang.reflect.Proxy

/** The map host: its overlay above the map shows while the map's state holds a value, and its view's state is reset when the view goes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MapFragmentTest {
    private val rider = SignedInRider("map-fragment-test")

    @After
    fun stop() = rider.stop()

    @Test
    fun theOverlayFollowsTheMapStateAndTheStateIsResetWithTheView() {
        val state = MapFragmentState()
        val fragment = MapFragment().apply {
            lifecycleObserver = SensorLifecycleObserver(rider.context)
            mapViewModel = state
            mapLifecycleObserver = LocationObserver(AppRemoteSource(rider.context, rider.api(), EventRouter(rider.repository, rider.navigation))).apply {
                dispatcher = Dispatchers.IO
                context = rider.context
            }
            mapRouter = SettingsRepository(rider.api(), rider.context)
            mapSettings = rider.navigation
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val overlay = fragment.binding!!.overlay

        assertEquals(View.GONE, rider.await { overlay.visibility.takeIf { it == View.GONE } })
        // A map as the setup publishes it (on a delegate that answers nothing): the overlay only
        // asks whether there is one.
        val delegate = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IGoogleMapDelegate::class.java)) { _, _, _ -> null }
        state.stateFlow.value = GoogleMap(delegate as IGoogleMapDelegate)
        assertEquals(View.VISIBLE, rider.await { overlay.visibility.takeIf { it == View.VISIBLE } })

        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        assertEquals(null, state.stateFlow.value)
        assertEquals(null, fragment.binding)
    }
}
