/*
 * Builds the location alert sheet on a description-key argument and keeps its uiState collected,
 * because the assertions poll its current value. The permission state and the settings launcher
 * both throw if used. This makes the test fail if the sheet asks for the permission again or opens
 * the location-settings dialog. After the never-ask flag is stored and shows up in uiState, the
 * location action must send a StartActivity request. The intent of that request is checked for the
 * app-details settings action and this app's package URI.
 */
package belmetra

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.location.LocationObserver
import app.navigation.StartActivity
import android.provider.Settings
import app.permissions.PermissionRequestState
import app.startup3.AppRemoteSource
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import core.EventRouter
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SignedInRider
import java.net.URLEncoder

/**
 * The location alert sheet: once the rider has refused the location permission for good (stored
 * through the sheet), its button opens the app's settings page instead of asking again.
 */
@OptIn(ExperimentalPermissionsApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BelmeTraViewModelTest {
    @get:Rule val rider = SignedInRider("belmetra-test")
    /**
     * Property delegated to the rule; the sheet built in the test is handed to it through also.
     */
    private var sheet by rider.cancelledAfter<BelmeTraViewModel>()

    @Test
    fun afterARefusalForGoodTheButtonOpensTheAppSettingsPage() {
        val events = EventRouter(rider.repository, rider.navigation)
        val sheet = BelmeTraViewModel(
            SavedStateHandle(mapOf("argumentPlaceholder" to URLEncoder.encode("{\"descriptionKey\":\"location.alert.description\"}", "utf-8"))),
            rider.localization(),
            rider.navigation,
            rider.preferences,
            LocationObserver(AppRemoteSource(rider.context, rider.api(), events)),
        ).also { sheet = it }
        // A running collector keeps uiState active, so the value polled below reflects the flag
        // once it is stored.
        sheet.viewModelScope.launch { sheet.uiState.collect {} }
        val refused = PermissionRequestState(object : PermissionState {
            override val permission = "android.permission.ACCESS_FINE_LOCATION"
            // Denied(false) is a denial with no rationale to show. On its own it does not tell a
            // refusal for good from a permission never asked, and the flag stored below settles
            // that.
            override val status: PermissionStatus = PermissionStatus.Denied(false)
            override fun launchPermissionRequest() = throw AssertionError("asked again")
        })
        val launcher = object : ActivityResultLauncher<IntentSenderRequest>() {
            override val contract = ActivityResultContracts.StartIntentSenderForResult()
            override fun launch(input: IntentSenderRequest, options: ActivityOptionsCompat?) = throw AssertionError("location settings")
            override fun unregister() {}
        }

        sheet.setNeverAskAgainLocationPermission()
        // Waits until uiState turns true after the flag is stored; takeIf turns false into null so
        // the wait goes on.
        rider.await { sheet.uiState.value.takeIf { it } }
        sheet.viewModelScope.launch { sheet.onLocationAction(refused, launcher) }

        val settings = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as StartActivity
        val page = settings.intent(rider.context)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, page.action)
        // The data URI names this app's own package, so the details page opened is this app's.
        assertEquals("package:" + rider.context.packageName, page.dataString)
    }
}
