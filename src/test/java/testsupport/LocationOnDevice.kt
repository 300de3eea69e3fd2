package testsupport

import android.content.Context
import android.location.Location
import android.os.Handler
import android.os.Looper
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStates
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Tasks
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.lang.reflect.Proxy

/**
 * The fused location provider as a phone with Play services has it, where Robolectric has no Play
 * services to connect to: location is on and the device stands at [place], which a request for
 * updates gets as its first fix, on the looper it names. Needs com.google.android.gms.location in
 * the test's instrumentedPackages.
 */
@Implements(LocationServices::class)
class LocationOnDevice {
    companion object {
        var place: Location? = null

        private val client = Proxy.newProxyInstance(FusedLocationProviderClient::class.java.classLoader, arrayOf(FusedLocationProviderClient::class.java, SettingsClient::class.java)) { _, method, args ->
            when (method.name) {
                "getLastLocation" -> Tasks.forResult(place)
                "getLocationAvailability" -> Tasks.forResult(LocationAvailability.zza)
                "checkLocationSettings" -> Tasks.forResult(LocationSettingsResponse(LocationSettingsResult(Status.RESULT_SUCCESS, LocationSettingsStates(true, true, false, true, true, false))))
                "requestLocationUpdates" -> Tasks.forResult<Void>(null).also {
                    val callback = args!![1] as? LocationCallback
                    val location = place
                    if (callback != null && location != null) Handler(args[2] as Looper).post { callback.onLocationResult(LocationResult.create(listOf(location))) }
                }
                else -> Tasks.forResult<Any>(null)
            }
        }

        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient = client as FusedLocationProviderClient

        @JvmStatic
        @Implementation
        fun getSettingsClient(context: Context): SettingsClient = client as SettingsClient
    }
}
