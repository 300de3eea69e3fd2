package app.zoneinfo

import androidx.lifecycle.SavedStateHandle
import app.rider.ui.ZoneInfoViewModel
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SignedInRider
import tormevan.app.ui.screens.zoneinfo.ZoneInfoArgs
import java.net.URLEncoder
import java.time.Instant
import java.time.ZoneOffset
import java.time.ZonedDateTime

/**
 * The zone info sheet's opening time: for a zone with work hours the sheet shows the next opening,
 * today's while it is still ahead, otherwise the first following day's, in the zone's time zone;
 * the home map's sheet shows it for the zone it is handed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ZoneInfoViewModelTest {
    @get:Rule val rider = SignedInRider("zone-info-test")

    /** A zone whose local time is now between 12:00 and 13:00, so that the hours below are sure. */
    private val offset = ZoneOffset.ofHours(((12 - Instant.now().atZone(ZoneOffset.UTC).hour) + 11).mod(24) - 11)
    private val today = ZonedDateTime.now(offset).dayOfWeek.value
    private fun day(after: Int) = (today - 1 + after) % 7 + 1

    private fun args(workHours: List<List<Int>>) = "{\"id\":\"7\",\"type\":\"NO_PARKING\",\"workHours\":$workHours,\"timezone\":\"${offset.id}\"}"

    private fun sheet(workHours: List<List<Int>>, entry: SavedStateHandle = SavedStateHandle(mapOf("argumentPlaceholder" to URLEncoder.encode(args(workHours), "utf-8")))): ZoneInfoViewModel {
        return ZoneInfoViewModel(
            entry,
            rider.localization(),
            rider.preferences,
            rider.navigation,
        )
    }

    @Test
    fun todaysOpeningThatIsStillAheadIsShown() {
        val sheet = sheet(listOf(listOf(today, 9 * 60, 11 * 60), listOf(today, 13 * 60 + 30, 18 * 60), listOf(day(1), 8 * 60, 18 * 60)))

        assertEquals("13:30", runBlocking { sheet.load(null) })
    }

    @Test
    fun afterTodaysOpeningsTheNextDayWithWorkHoursIsShown() {
        val sheet = sheet(listOf(listOf(today, 9 * 60, 11 * 60), listOf(day(2), 7 * 60 + 15, 18 * 60), listOf(day(3), 6 * 60, 18 * 60)))

        assertEquals("07:15", runBlocking { sheet.load(null) })
    }

    /** The home map's zone sheet takes its view model on the home's entry, which has no route arguments. */
    @Test
    fun theHomeMapsSheetShowsTheTappedZonesOpening() {
        val hours = listOf(listOf(today, 13 * 60 + 30, 18 * 60))
        val sheet = sheet(hours, SavedStateHandle())
        val zone = Moshi.Builder().build().adapter(ZoneInfoArgs::class.java).fromJson(args(hours))!!

        assertEquals("13:30", runBlocking { sheet.fetchZoneName(zone) })
    }
}
