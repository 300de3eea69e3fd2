package app.actions

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Looper
import android.os.NetworkOnMainThreadException
import android.provider.OpenableColumns
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.coroutines.CoroutineUtils
import app.navigation.NavigationDispatcher
import app.navigation.StartActivity
import app.navigation.ToastData
import backendstub.BackendData
import core.EventRouter
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.Buffer
import okio.ForwardingSource
import okio.buffer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ride.history.data.RideHistoryApi
import ride.history.data.RideHistoryRepository
import testsupport.SignedInRider
import java.io.File

/**
 * A ride's history details: the screen shows the server's entry for the ended ride it was opened
 * for, and its invoice, downloaded from the server, is handed to a PDF viewer through the app's
 * file provider (tormevan.app.content.AppFileProvider), whose content URI stands for the
 * downloaded file.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RideHistoryDetailsViewModelTest {
    @get:Rule val rider = SignedInRider("ride-history-details-test")
    private val data = rider.backend.data
    private var screen by rider.cancelledAfter<RideHistoryDetailsViewModel>()

    /** A ten-minute scooter ride of the rider that has ended, on the server. */
    private fun endedRide() = BackendData.Ride().apply {
        id = data.nextId()
        userId = data.users.values.single().id
        vehicleId = data.scooters.values.first().id
        startedAt = System.currentTimeMillis() - 600_000L
        ended = true
        cost = 350
        data.rides[id] = this
    }

    /** The details screen opened for [ride], as the history list opens it. */
    private fun openDetails(ride: BackendData.Ride, api: RideHistoryApi = rider.api()) = RideHistoryDetailsViewModel(
        SavedStateHandle(mapOf("argumentPlaceholder" to "%7B%22rideId%22%3A${ride.id}%2C%22controlFlow%22%3A%22SHARING%22%7D")),
        RideHistoryRepository(rider.context, api, EventRouter(rider.repository, rider.navigation)),
        rider.navigation,
        rider.localization(),
        CoroutineUtils(0) { throw it },
        NavigationDispatcher(),
    ).also { screen = it }

    /** The invoice button's download: the request to open the downloaded file with a viewer. */
    private fun downloadInvoice(details: RideHistoryDetailsViewModel, ride: BackendData.Ride): StartActivity {
        details.onDownloadInvoiceButtonClick("user/history/invoice/INV-${ride.id}")
        return rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() as? StartActivity }!!
    }

    @Test
    fun theDetailsShowTheEndedRidesEntry() {
        val ride = endedRide()
        val details = openDetails(ride)
        details.viewModelScope.launch { details.uiState.collect {} }

        val entry = rider.await { details.uiState.value }!!
        assertEquals(ride.id, entry.id)
        assertEquals("user/history/invoice/INV-${ride.id}", entry.invoiceId)
        assertEquals(data.scooters.getValue(ride.vehicleId).name, entry.vehicleInfo)
        assertEquals(data.money(350), entry.infoValue)
    }

    @Test
    fun theInvoicePdfOpensThroughTheFileProvider() {
        val ride = endedRide()
        val request = downloadInvoice(openDetails(ride), ride)
        val intent = request.intent(rider.context)

        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("charge.app.provider", intent.data!!.authority)
        // The provider answers for the file behind the URI: the downloaded invoice, whole.
        val pdf = rider.api<RideHistoryApi>().let { api -> runBlocking { api.downloadFile("user/history/invoice/INV-${ride.id}").bytes() } }
        rider.context.contentResolver.query(intent.data!!, null, null, null, null)!!.use { file ->
            file.moveToFirst()
            assertEquals("Invoice.pdf", file.getString(file.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)))
            assertEquals(pdf.size.toLong(), file.getLong(file.getColumnIndexOrThrow(OpenableColumns.SIZE)))
        }
    }

    /**
     * The invoice streams from the server as it is saved, so its body is read off the main thread:
     * on a phone a socket read on the main thread throws NetworkOnMainThreadException, which this
     * client's bodies throw too.
     */
    @Test
    fun theInvoiceIsReadOffTheMainThread() {
        val ride = endedRide()
        val client = (rider.retrofit.callFactory() as OkHttpClient).newBuilder().addInterceptor { chain ->
            val response = chain.proceed(chain.request())
            val body = response.body!!
            val source = object : ForwardingSource(body.source()) {
                override fun read(sink: Buffer, byteCount: Long): Long {
                    if (Looper.getMainLooper().isCurrentThread) throw NetworkOnMainThreadException()
                    return super.read(sink, byteCount)
                }
            }
            response.newBuilder().body(source.buffer().asResponseBody(body.contentType(), body.contentLength())).build()
        }.build()
        val api = rider.retrofit.newBuilder().client(client).build().create(RideHistoryApi::class.java)

        downloadInvoice(openDetails(ride, api), ride)

        val pdf = rider.api<RideHistoryApi>().let { plain -> runBlocking { plain.downloadFile("user/history/invoice/INV-${ride.id}").bytes() } }
        assertEquals(pdf.size.toLong(), File(rider.context.filesDir, "tmp/Invoice.pdf").length())
    }

    /** With no app that views a PDF, the rider is asked to install one (app.actions.OpenPdfAction). */
    @Test
    fun withoutAPdfViewerTheRiderIsAskedToInstallOne() {
        val ride = endedRide()
        val details = openDetails(ride)
        val request = downloadInvoice(details, ride)
        request.onActivityNotFoundException(ActivityNotFoundException("no viewer"), rider.context)

        val toast = rider.await { details.navigator.channel.tryReceive().getOrNull() as? ToastData }!!
        assertEquals("Install a PDF viewer application.", toast.message)
    }
}
