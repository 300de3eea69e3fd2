package app.actions

import android.content.Intent
import android.provider.OpenableColumns
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.coroutines.CoroutineUtils
import app.navigation.NavigationDispatcher
import app.navigation.StartActivity
import backendstub.BackendData
import core.EventRouter
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ride.history.data.RideHistoryRepository
import testsupport.SignedInRider
import java.io.File

/**
 * A ride's history details: the screen shows the server's entry for the ended ride it was opened
 * for, and the ride's invoice opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RideHistoryDetailsViewModelTest {
    private val rider = SignedInRider("ride-history-details-test")
    private var screen: RideHistoryDetailsViewModel? = null

    @After
    fun stop() {
        screen?.viewModelScope?.cancel()
        rider.stop()
    }

    /** An ended ride of the rider's, as the server keeps it. */
    private fun endedRide(): BackendData.Ride {
        val data = rider.backend.data
        val scooter = data.scooters.values.first()
        return BackendData.Ride().apply {
            id = data.nextId()
            userId = data.users.values.single().id
            vehicleId = scooter.id
            startedAt = System.currentTimeMillis() - 600_000L
            ended = true
            cost = 350
            data.rides[id] = this
        }
    }

    /** The details screen of [ride], loading. */
    private fun openDetails(ride: BackendData.Ride): RideHistoryDetailsViewModel {
        val details = RideHistoryDetailsViewModel(
            SavedStateHandle(mapOf("argumentPlaceholder" to "%7B%22rideId%22%3A${ride.id}%2C%22controlFlow%22%3A%22SHARING%22%7D")),
            RideHistoryRepository(rider.context, rider.api(), EventRouter(rider.repository, rider.navigation)),
            rider.navigation,
            rider.localization(),
            CoroutineUtils(0) { throw it },
            NavigationDispatcher(),
        ).also { screen = it }
        details.viewModelScope.launch { details.uiState.collect {} }
        return details
    }

    @Test
    fun theDetailsShowTheEndedRidesEntry() {
        val ride = endedRide()
        val details = openDetails(ride)
        val entry = rider.await { details.uiState.value }!!
        assertEquals(ride.id, entry.id)
        assertEquals("user/invoices/INV-${ride.id}", entry.invoiceId)
        assertEquals(rider.backend.data.scooters.getValue(ride.vehicleId).name, entry.vehicleInfo)
        assertEquals(rider.backend.data.money(350), entry.infoValue)
    }

    /**
     * The ride's invoice: it downloads from the server and opens in a PDF viewer through the app's
     * file provider (AppFileProvider), which hands the viewer the downloaded file.
     */
    @Test
    fun theInvoiceOpensThroughTheAppsFileProvider() {
        val ride = endedRide()
        val details = openDetails(ride)
        val entry = rider.await { details.uiState.value }!!

        details.onDownloadInvoiceButtonClick(entry.invoiceId!!)

        val start = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as StartActivity
        val view = start.intent(rider.context)
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("charge.app.provider", view.data?.authority)
        // The provider names the downloaded file to the viewer, and the file is the server's invoice.
        val shared = rider.context.contentResolver.query(view.data!!, null, null, null, null)!!.use {
            it.moveToFirst()
            it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)) to it.getLong(it.getColumnIndexOrThrow(OpenableColumns.SIZE))
        }
        val file = File(rider.context.filesDir, "tmp/Invoice.pdf")
        assertEquals("Invoice.pdf" to file.length(), shared)
        val invoice = String(file.readBytes(), Charsets.ISO_8859_1)
        assertTrue(invoice.startsWith("%PDF"))
        assertTrue(invoice.contains("(Invoice INV-${ride.id})"))
    }
}
