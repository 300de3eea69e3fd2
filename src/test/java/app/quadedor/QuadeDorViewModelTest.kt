/*
 * Connects the camera view model to the damage report opened for the backend's first scooter. The
 * home, report and camera routes are opened, and the report is given its back-stack entry. The
 * camera is then handed a saved photo file and told to add it. The report's three photo slots must
 * end with that file first and the others empty.
 */
package app.quadedor

import androidx.lifecycle.SavedStateHandle
import app.coroutines.CoroutineUtils
import app.location.LocationObserver
import app.navigation.NavigationDispatcher
import app.scooter.ride.VehicleRepository
import app.startup3.AppRemoteSource
import com.squareup.moshi.Moshi
import core.EventRouter
import damage.ReportDamageViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SignedInRider
import java.io.File
import java.net.URLEncoder

/** The damage photo screen: the photo taken fills the damage report's first free photo slot. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class QuadeDorViewModelTest {
    @get:Rule val rider = SignedInRider("quadedor-test")
    /**
     * The report view model is also kept in this property delegated to the rider rule.
     */
    private var report by rider.cancelledAfter<ReportDamageViewModel>()

    @Test
    fun thePhotoTakenGoesToTheDamageReport() {
        val scooter = rider.backend.data.scooters.values.first()
        val events = EventRouter(rider.repository, rider.navigation)
        rider.openRoutes("homeRoute", "reportDamageRoute/{argumentPlaceholder}", "quadeDorRoute/{argumentPlaceholder}")
        val report = ReportDamageViewModel(
            SavedStateHandle(mapOf("argumentPlaceholder" to URLEncoder.encode("{\"vehicleId\":${scooter.id}}", "utf-8"))),
            rider.localization(),
            rider.navigation,
            VehicleRepository(rider.api(), rider.repository, events, Moshi.Builder().build()),
            CoroutineUtils(0) { throw it },
            LocationObserver(AppRemoteSource(rider.context, rider.api(), events)),
        ).also { report = it }
        // The report gets the entry of its own route in the test's back stack.
        report.onBackStackChanged(rider.navigation.navController!!.getBackStackEntry("reportDamageRoute/{argumentPlaceholder}"))
        val camera = QuadeDorViewModel(
            rider.localization(),
            NavigationDispatcher(),
            rider.navigation,
            SavedStateHandle(mapOf("argumentPlaceholder" to URLEncoder.encode("{\"clearImageFolder\":true}", "utf-8"))),
        )
        // The temporary file holds three bytes, so it exists and is not empty.
        val photo = File.createTempFile("damage", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }

        // The image must be saved before onAddPhoto, which hands it to the report.
        camera.onImageSaved(photo.path)
        camera.onAddPhoto()

        // The slots hold canonical files, so the expected list uses the photo's canonical file.
        // The wait ends once slot 0 is filled.
        assertEquals(listOf(photo.canonicalFile, null, null), rider.await { report.selectedPhotos.value.takeIf { it[0] != null } })
    }
}
