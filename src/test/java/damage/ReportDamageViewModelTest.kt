/*
 * All three tests build ReportDamageViewModel through one helper, from a saved-state handle whose
 * argument names a vehicle in the stub backend. The first test picks the issue at index 1, types a
 * comment on the loaded issues and sets a photo list with gaps. It then sends the report and reads
 * both the view model's result and the report the backend stored. The second test only checks the
 * issues loaded for a rental car. The third saves the handle's state, builds a new view model on a
 * handle restored from it and expects the comment back.
 */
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
import report.DamageReportEvent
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
        val viewModel = report(SavedStateHandle(mapOf("argumentPlaceholder" to "%7B%22vehicleId%22%3A${scooter.id}%7D")))
        val photo = File.createTempFile("damage", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Index 1 is expected to reach the backend as issue 1, as asserted below.
        viewModel.indexState.value = 1
        // The description event carries the loaded issues, so the test first waits for them to
        // arrive from the server.
        viewModel.onEvent(DamageReportEvent.DescriptionChanged(rider.await { viewModel.issues.value }!!, "Broken brake"))
        // Empty slots are null and only the one file counts, hence "1 photo(s)" in the answer.
        viewModel.selectedPhotosState.value = listOf(null, photo, null)

        viewModel.send()

        val answer = rider.await { viewModel.result.value }!!
        assertEquals("We received your report about ${scooter.name} with 1 photo(s).", answer.message)
        // Loading must be off again once the result has arrived.
        assertEquals(false, viewModel.isLoading.value)
        val report = rider.backend.data.issueReports.single()
        assertEquals(1, report.issue)
        assertEquals("Broken brake", report.comment)
    }

    /** A rental car's damage report (from the rental card or the rating after a rental) lists the car's issues. */
    @Test
    fun aRentalCarsReportListsTheCarsIssues() {
        val car = rider.backend.data.rentalCars.values.first()
        val viewModel = report(SavedStateHandle(mapOf("argumentPlaceholder" to "%7B%22vehicleId%22%3A${car.id}%7D")))

        assertEquals(listOf("Does not start", "Damage", "Dirty inside"), rider.await { viewModel.issues.value }!!.issues.map { it.title })
    }

    /** The process gone with the report open: the report made again from its saved state keeps the typed comment. */
    @Test
    fun theTypedCommentOutlivesTheProcess() {
        val state = SavedStateHandle(mapOf("argumentPlaceholder" to "%7B%22vehicleId%22%3A${rider.backend.data.scooters.keys.first()}%7D"))
        val typed = report(state)
        typed.onEvent(DamageReportEvent.DescriptionChanged(rider.await { typed.issues.value }!!, "Broken brake"))

        // savedStateProvider().saveState() gives the Bundle that survives process death, and
        // createHandle rebuilds a handle from it as a restore would.
        assertEquals("Broken brake", report(SavedStateHandle.createHandle(state.savedStateProvider().saveState(), null)).commentState.value)
    }

    private fun report(state: SavedStateHandle): ReportDamageViewModel {
        val events = EventRouter(rider.repository, rider.navigation)
        return ReportDamageViewModel(
            state,
            rider.localization(),
            rider.navigation,
            VehicleRepository(rider.api(), rider.repository, events, Moshi.Builder().build()),
            CoroutineUtils(0) { throw it },
            LocationObserver(AppRemoteSource(rider.context, rider.api(), events)),
        )
    }
}
