/*
 * Each test first stores fleet 5 as the user's fleet, with sharing zones recorded for fleet 5 in
 * "en". It then builds the sharing fleet selection and picks a fleet, which must send a pop of the
 * selection route. The stored preferences are read once, through their first emission. Picking a
 * different fleet resets the sharing zone timestamp, language and fleet to 0, "" and -1, while
 * picking 5 again leaves them as stored.
 */
package fleet

import androidx.lifecycle.SavedStateHandle
import app.navigation.PopBackStackUpTo
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SignedInRider
import java.net.URLEncoder

/**
 * The fleet selection: picking another sharing fleet stores it, drops the zones stored for the
 * old one and closes the selection; picking the stored fleet again keeps its zones.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FleetSelectViewModelTest {
    @get:Rule val rider = SignedInRider("fleet-select-test")

    private fun selection(): FleetSelectViewModel {
        runBlocking {
            rider.preferences.setUserFleetId(5)
            // Timestamp 1_700_000_000, language "en" and fleet 5: the sharing zones as stored for
            // the current fleet, which the tests check after a pick.
            rider.preferences.setZone(1_700_000_000L, "en", 5)
        }
        return FleetSelectViewModel(
            rider.preferences,
            rider.repository,
            rider.localization(),
            rider.navigation,
            SavedStateHandle(mapOf("argumentPlaceholder" to URLEncoder.encode("{\"controlFlow\":\"SHARING\"}", "utf-8"))),
            rider.analytics,
        )
    }

    private fun pick(fleetId: Int): PopBackStackUpTo {
        selection().onFleetSelect(fleetId)
        return rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as PopBackStackUpTo
    }

    @Test
    fun anotherFleetIsStoredWithoutTheOldFleetsZones() {
        val closed = pick(7)

        assertEquals("selectFleetRoute/{argumentPlaceholder}", closed.route)
        val stored = runBlocking { rider.preferences.appPreferences.first() }
        assertEquals(7, stored.userFleetId)
        assertEquals(Triple(0L, "", -1), Triple(stored.sharingZoneUpdateTimestamp, stored.sharingZoneLanguageCode, stored.sharingZoneFleetId))
    }

    @Test
    fun theStoredFleetPickedAgainKeepsItsZones() {
        pick(5)

        val stored = runBlocking { rider.preferences.appPreferences.first() }
        // Timestamp, zone fleet and user fleet are all unchanged from the setup.
        assertEquals(Triple(1_700_000_000L, 5, 5), Triple(stored.sharingZoneUpdateTimestamp, stored.sharingZoneFleetId, stored.userFleetId))
    }
}
