package app.cydezo

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.coroutines.CoroutineUtils
import app.endride.EndRideViewModel
import app.location.LocationObserver
import app.navigation.NavigateTo
import app.scooter.ride.VehicleRepository
import app.startup3.AppRemoteSource
import app.startup3.SettingsRepository
import com.squareup.moshi.Moshi
import core.EventRouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import rides.RideRepository
import testsupport.SignedInRider
import java.io.File
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.concurrent.TimeUnit

/**
 * The end-of-ride photo screen: one photo for each page, then the ride ends on the server with the
 * photos, and the ride's rating opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FileStorageViewModelTest {
    @get:Rule val rider = SignedInRider("cydezo-test")
    private var screen by rider.cancelledAfter<FileStorageViewModel>()

    @Test
    fun thePhotosOfEachPageEndTheRideAndItsRatingOpens() {
        rider.backend.data.users.values.single().balance = 1000
        val scooter = rider.backend.data.scooters.values.first { it.rideId == null && it.reservedBy == null }
        val events = EventRouter(rider.repository, rider.navigation)
        val vehicles = VehicleRepository(rider.api(), rider.repository, events, Moshi.Builder().build())
        val args = "{\"controlFlow\":\"SHARING\",\"vehicleId\":${scooter.id},\"cydeZoTexts\":[\"front\",\"back\"],\"damageReportingEnabled\":false}"
        val screen = FileStorageViewModel(
            SavedStateHandle(mapOf("argumentPlaceholder" to URLEncoder.encode(args, "utf-8"))),
            SettingsRepository(rider.api(), rider.context).apply { scope = Dispatchers.IO },
            LocationObserver(AppRemoteSource(rider.context, rider.api(), events)),
            CoroutineUtils(0) { throw it },
            vehicles,
            rider.analytics,
        ).also { screen = it }
        screen.navigationController = rider.navigation
        rider.openRoutes("homeRoute", "cydeZoRoute/{argumentPlaceholder}")
        screen.viewModelScope.launch { vehicles.startRide(scooter.id, null, null, null, null, null, null) }
        val ride = rider.await { rider.backend.data.rides.values.singleOrNull() }!!

        for (page in 1..2) {
            val photo = File.createTempFile("parked", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
            screen.onImageSaved(photo.path)
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
            rider.await { screen.uiState().value.takeIf { it.currentStep == page && it.image == photo } }
            screen.viewModelScope.launch { screen.savePhoto(rider.context) }
        }

        val rating = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as NavigateTo
        assertTrue(rating.route, rating.route.startsWith("rateRideRoute/"))
        assertTrue(ride.ended)
        assertEquals(2, ride.photos)
    }

    /** The end-ride screen's button, for a ride whose end asks for photos, opens their pages. */
    @Test
    fun theEndRideButtonOpensThePhotoPagesWhenTheEndAsksForPhotos() {
        val events = EventRouter(rider.repository, rider.navigation)
        val args = "{\"controlFlow\":\"SHARING\",\"vehicleId\":7,\"title\":null,\"cydeZoTexts\":[\"front\",\"back\"],\"damageReportingEnabled\":false}"
        val endRide = EndRideViewModel(
            SavedStateHandle(mapOf("argumentPlaceholder" to URLEncoder.encode(args, "utf-8"))),
            RideRepository(rider.api(), events),
            LocationObserver(AppRemoteSource(rider.context, rider.api(), events)),
            VehicleRepository(rider.api(), rider.repository, events, Moshi.Builder().build()),
            rider.navigation,
            rider.localization(),
            CoroutineUtils(0) { throw it },
            SettingsRepository(rider.api(), rider.context).apply { scope = Dispatchers.IO },
            rider.analytics,
        )
        runBlocking { endRide.onSupport(rider.context) }

        val pages = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as NavigateTo
        val opened = URLDecoder.decode(pages.route.substringAfter("cydeZoRoute/"), "utf-8")
        assertTrue(pages.route, pages.route.startsWith("cydeZoRoute/") && opened.contains("[\"front\",\"back\"]"))
    }
}
