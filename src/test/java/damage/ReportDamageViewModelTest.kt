package damage

import androidx.lifecycle.SavedStateHandle
import app.coroutines.CoroutineUtils
import app.location.LocationObserver
import app.scooter.ride.VehicleRepository
import app.startup3.AppRemoteSource
import com.squareup.moshi.Moshi
import core.EventRouter
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SignedInRider
import java.io.File

/** The damage report: the chosen issue, the comment and the photos go to the server for the vehicle of the arguments. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReportDamageViewModelTest {
    @get:Rule val rider = SignedInRider("report-damage-test")

    @Test
    fun theReportReachesTheServerWithItsPhoto() {
        val scooter = rider.backend.data.scooters.values.first()
        val events = EventRouter(rider.repository, rider.navigation)
        val viewModel = ReportDamageViewModel(
            SavedStateHandle(mapOf("argumentPlaceholder" to "%7B%22vehicleId%22%3A${scooter.id}%7D")),
            rider.localization(),
            rider.navigation,
            VehicleRepository(rider.api(), rider.repository, events, Moshi.Builder().build()),
            CoroutineUtils(0) { throw it },
            LocationObserver(AppRemoteSource(rider.context, rider.api(), events)),
        )
        val photo = File.createTempFile("damage", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        viewModel.indexState.value = 1
        viewModel.commentState.value = "Broken brake"
        viewModel.selectedPhotosState.value = listOf(null, photo, null)

        viewModel.send()

        val answer = rider.await { viewModel.result.value }!!
        assertEquals("We received your report about ${scooter.name} with 1 photo(s).", answer.message)
        assertEquals(false, viewModel.isLoading.value)
        val report = rider.backend.data.issueReports.single()
        assertEquals(1, report.issue)
        assertEquals("Broken brake", report.comment)
    }
}
