package testsupport

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Play services as a phone that runs the app has them: Robolectric's package manager holds no
 * Google-signed services package, so GoogleApiAvailability would answer SERVICE_INVALID and the
 * activity would stop at its Play services dialog. Needs com.google.android.gms.common in the
 * test's instrumentedPackages.
 */
@Implements(GoogleApiAvailability::class)
class PlayServicesOnDevice {
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context, minApkVersion: Int): Int = ConnectionResult.SUCCESS
}
