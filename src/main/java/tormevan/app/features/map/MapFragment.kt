/*
 * Shows a map: fields are filled from the fragment component on attach, two lifecycle observers
 * are registered on create, and the created view drives overlay visibility from the shared
 * MapFragmentState flow while the child map is awaited, configured and handed to setupMap.
 * onDestroyView clears the binding and that shared state.
 */
package tormevan.app.features.map

import kotlinx.coroutines.Job
import com.google.android.gms.maps.model.Circle
import databinding.ActivityBinding
import app.location.LocationObserver
import app.map.flow.MapFragmentState
import com.google.android.gms.maps.GoogleMap
import app.navigation.NavigationController
import app.sensor.SensorLifecycleObserver
import app.startup3.SettingsRepository
import app.di3.ComponentBinding
import app.hilt.FragmentComponentManager
import app.map.flow.MapEventCallback
import app.map.flow.setupMap

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.google.android.gms.maps.SupportMapFragment
import com.google.maps.android.ktx.awaitMap

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

// Layout 2131558513 holds the map container (2131362854) and a second view (2131362855)
@AndroidEntryPoint
class MapFragment : Fragment(2131558513) {
    var binding: ActivityBinding? = null

    var googleMap: GoogleMap? = null

    var accuracyCircle: Circle? = null

    var mapPreferences: Job? = null

    @Inject lateinit var lifecycleObserver: SensorLifecycleObserver

    @Inject lateinit var mapFragmentState: MapFragmentState

    @Inject lateinit var mapLifecycleObserver: LocationObserver

    @Inject lateinit var mapRouter: SettingsRepository

    @Inject lateinit var mapSettings: NavigationController

    /**
     * Runs before onCreate, which reads two of these fields. If they were not set here, onCreate
     * would fail with an uninitialized lateinit property.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The injected fields come from the host activity's fragment component, whose injector for
        // this fragment is MapEventCallback: the app component's single instances.
        val component = (FragmentComponentManager(this).generatedComponent() as MapEventCallback as ComponentBinding).component
        lifecycleObserver = component.provider17.get() as SensorLifecycleObserver
        mapFragmentState = component.provider18.get() as MapFragmentState
        mapLifecycleObserver = component.provider19.get() as LocationObserver
        mapRouter = component.provider21.get() as SettingsRepository
        mapSettings = component.provider12.get() as NavigationController
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both are registered on the fragment's own lifecycle rather than the view's, so they keep
        // observing across view recreation until the fragment is destroyed.
        lifecycle.addObserver(mapLifecycleObserver)
        lifecycle.addObserver(lifecycleObserver)
    }

    override fun onViewCreated(
        v: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(v, savedInstanceState)

        binding = ActivityBinding.bind(v)

        // Bound to the view lifecycle, so collection stops in onDestroyView. A null state hides
        // the overlay and any other value shows it.
        viewLifecycleOwner.lifecycleScope.launch {
            mapFragmentState.stateFlow.collect { state ->
                binding?.overlay?.visibility = if (state != null) View.VISIBLE else View.GONE
            }
        }

        val supportMapFragment =
            childFragmentManager.findFragmentById(2131362854) as SupportMapFragment?

        viewLifecycleOwner.lifecycleScope.launch {
            // Suspends until the map is ready. If the child fragment is not found, the coroutine
            // ends without configuring anything.
            val googleMap = supportMapFragment?.awaitMap() ?: return@launch
            googleMap.uiSettings.isCompassEnabled = false
            googleMap.uiSettings.isMapToolbarEnabled = false
            // Padding is in pixels: 50 on the right and 150 at the bottom keep map controls and
            // the camera centre clear of those edges.
            googleMap.setPadding(0, 0, 50, 150)
            // Publishes the map to the screens, then keeps the location marker and its heading on it.
            setupMap(this@MapFragment, supportMapFragment)
        }
    }

    override fun onDestroyView() {
        binding = null
        // This runs before super so the injected state, which can outlive this view, carries no
        // flow value, touch point or overlay into the next view, whose overlay then starts hidden.
        mapFragmentState.apply {
            stateFlow.value = null
            touchPoint = null
            overlay = null
            reset()
        }
        super.onDestroyView()
    }
}
