/*
 * Tracks the device location for a lifecycle owner through the fused location provider and
 * publishes results through state and shared flows. onStart requests updates. onResume requests
 * them directly once locationFlow is true, and otherwise queries availability first. onStop
 * removes locationCallback. onLocationChanged stores each fix, emits it and, until a load returns
 * a status other than "0", loads app data for the fix's coordinates on one background job at a
 * time. context and dispatcher must be assigned before lifecycle callbacks or fixes arrive.
 */
package app.location

import android.Manifest
import android.content.Context
import android.location.Location
import android.os.Looper
import android.widget.Toast
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.startup3.AppRemoteSource
import app.util.hasPermission
import app.util.toPx
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.android.gms.common.api.ApiException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import timber.log.Timber

class LocationObserver(val appRepository: AppRemoteSource) : DefaultLifecycleObserver {
    /**
     * Must be assigned before the first fix reaches onLocationChanged; an unassigned lateinit
     * throws UninitializedPropertyAccessException.
     */
    lateinit var dispatcher: CoroutineDispatcher
    /**
     * Must be assigned before any callback, since the permission checks and the lazy fusedClient
     * read it.
     */
    lateinit var context: Context
    var started = false
    var ownerJob: Job? = null
    var toast: Toast? = null
    var stopJob: Job? = null
    var hasLocation = false
    var locationJob: Job? = null
    /**
     * Null until refreshLocation's first availability result; once true, later refreshes skip the
     * query and request updates directly.
     */
    val locationMutable = MutableStateFlow<Boolean?>(null)
    val locationFlow = locationMutable.asStateFlow()
    val permissionMutable = MutableStateFlow(false)
    val permissionFlow = permissionMutable.asStateFlow()
    /**
     * Holds the newest fix; the timeout in requestLocationUpdates reads it to decide whether to
     * query availability again.
     */
    val lastLocationMutable = MutableStateFlow<Location?>(null)
    val lastLocationFlow = lastLocationMutable.asStateFlow()
    val availabilityMutable = MutableStateFlow<Boolean?>(null)
    val availabilityFlow = availabilityMutable.asStateFlow()
    /**
     * A replay of 1 plus 2 extra slots with DROP_OLDEST means tryEmit never fails; new collectors
     * first get the latest fix, and slow ones lose the oldest buffered fixes.
     */
    val locationEvents = MutableSharedFlow<Location>(1, 2, BufferOverflow.DROP_OLDEST)
    val locationEventsFlow = locationEvents.asSharedFlow()
    /**
     * Lazy so that context is read on first use, after it has been assigned.
     */
    val fusedClient by lazy { LocationServices.getFusedLocationProviderClient(context) }
    /**
     * High-accuracy updates at a 1000 ms interval.
     */
    val locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 1000L).build()
    /**
     * Seconds; requestLocationUpdates multiplies by 1000, giving a 20000 ms wait.
     */
    val timeoutSeconds = 20L
    val locationCallback = LocationCallbackImpl(this)
    val enabled = true
    val removeUpdatesOnStop = true

    init {
        Timber.tag("LocationObserverBase").d("init")
        FirebaseCrashlytics.getInstance().log("LocationObserverBase | init")
    }

    companion object {
        fun logger(): Timber.Tree = Timber.tag("LocationObserver")
    }

    /**
     * Without fine-location permission it returns before launching, so onResult is never called
     * and availabilityFlow keeps its old value.
     */
    fun checkLocationAvailability(scope: CoroutineScope, onResult: ((Boolean) -> Unit)?) {
        if (!hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            return
        }
        Timber.tag("LocationObserverBase").d("checkLocationAvailability")
        FirebaseCrashlytics.getInstance().log("LocationObserverBase | checkLocationAvailability")
        scope.launch {
            val available = fusedClient.locationAvailability.await().isLocationAvailable
            availabilityMutable.value = available
            onResult?.invoke(available)
        }
    }

    /**
     * When the query reports unavailable, locationFlow becomes false and no updates are requested
     * until a later refresh finds it available.
     */
    fun refreshLocation(scope: CoroutineScope) {
        if (!enabled) {
            return
        }
        if (locationFlow.value == true) {
            requestLocationUpdates(scope)
            return
        }
        checkLocationAvailability(scope) { available ->
            locationMutable.value = available
            if (available) {
                requestLocationUpdates(scope)
            }
        }
    }

    fun onLocationChanged(location: Location, isLastKnown: Boolean) {
        // Dividing time by 1000 logs seconds, e.g. 1700000000123 ms logs 1700000000.
        logger().d(
            "onLocationChanged: %f, %f, accuracy %f, time %d",
            location.latitude,
            location.longitude,
            location.accuracy,
            location.time / 1000
        )
        lastLocationMutable.value = location
        locationEvents.tryEmit(location)
        // The app config is loaded for the first accepted location only
        if (!hasLocation) {
            // A still-active load is not replaced, so fixes arriving during it start nothing;
            // after a finished load left hasLocation false, the next fix retries.
            val job = locationJob
            if (job == null || !job.isActive) {
                // A fresh scope that onStop does not cancel; the launch's Dispatchers.IO replaces
                // dispatcher for the body.
                locationJob = CoroutineScope(dispatcher).launch(Dispatchers.IO) {
                    try {
                        val loadApp = appRepository.loadApp(location.longitude, location.latitude).flow.first()
                        // A "0" status or an exception leaves hasLocation false, so the next fix
                        // loads again.
                        hasLocation = loadApp.status != "0"
                    } catch (e: Exception) {
                        Timber.w(e)
                    }
                }
            }
        }
    }

    /**
     * Each call starts its own timeout coroutine and registers locationCallback again, so onStart
     * followed by onResume runs this twice.
     */
    fun requestLocationUpdates(scope: CoroutineScope) {
        if (enabled) {
            if (hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
                try {
                    Timber.tag("LocationObserverBase").d("requestLocationUpdates")
                    FirebaseCrashlytics.getInstance().log("LocationObserverBase | requestLocationUpdates")
                    scope.launch {
                        // Re-checks availability when no fix arrives in time
                        delay(timeoutSeconds * 1000)
                        if (lastLocationMutable.value == null) {
                            checkLocationAvailability(scope, null)
                        }
                    }
                    // Delivers fixes on the main looper.
                    fusedClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
                    return
                } catch (e: ApiException) {
                    Timber.e(e)
                    FirebaseCrashlytics.getInstance().recordException(e)
                    // Cancelling the previous toast stops repeated failures from stacking
                    // messages.
                    toast?.cancel()
                    val makeText = Toast.makeText(
                        context,
                        "Failed to connect to Google Play Services while resuming due to an unknown error.",
                        Toast.LENGTH_SHORT
                    )
                    // The vertical offset is 56 dp converted to pixels for this context.
                    makeText.setGravity(81, 0, toPx(56.0f, context).toInt())
                    makeText.show()
                    toast = makeText
                    return
                } catch (e: Exception) {
                    Timber.e(e)
                    FirebaseCrashlytics.getInstance().recordException(e)
                    return
                }
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {}

    override fun onResume(owner: LifecycleOwner) {
        Timber.tag("LocationObserverBase").d("onResume")
        FirebaseCrashlytics.getInstance().log("LocationObserverBase | onResume")
        refreshLocation(owner.lifecycleScope)
    }

    override fun onStart(owner: LifecycleOwner) {
        Timber.tag("LocationObserverBase").d("onStart")
        FirebaseCrashlytics.getInstance().log("LocationObserverBase | onStart")
        started = true
        requestLocationUpdates(owner.lifecycleScope)
    }

    /**
     * Timeout coroutines on lifecycleScope keep running after stop and are cancelled only when the
     * owner is destroyed.
     */
    override fun onStop(owner: LifecycleOwner) {
        Timber.tag("LocationObserverBase").d("onStop")
        FirebaseCrashlytics.getInstance().log("LocationObserverBase | onStop")
        started = false
        if (removeUpdatesOnStop) {
            fusedClient.removeLocationUpdates(locationCallback)
        }
        stopJob?.cancel()
    }
}
