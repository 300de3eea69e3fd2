/*
 * Drives the end-of-ride photo screen against the stub backend: each test starts a ride on a free
 * scooter, feeds the screen one temporary photo per page, and saves through the screen's own
 * scope. `photoScreen` must run first, because it builds the screen, opens its routes and starts
 * the ride. Results are read back from the backend's ride record and from the navigation channel.
 * The backend is stopped and restarted to push a save through the failure path and then a retry.
 */
package app.cydezo

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.coroutines.CoroutineUtils
import app.location.LocationObserver
import app.navigation.NavigateTo
import app.scooter.ride.VehicleRepository
import app.startup3.AppRemoteSource
import app.startup3.SettingsRepository
import com.squareup.moshi.Moshi
import core.EventRouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import testsupport.SignedInRider
import java.io.File
import java.net.URLEncoder
import java.util.concurrent.TimeUnit

/**
 * The end-of-ride photo screen: one photo for each page, then the ride ends on the server with the
 * photos, and the ride's rating opens; photos that fail to go are shown and can be sent again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FileStorageViewModelTest {
    @get:Rule val rider = SignedInRider("cydezo-test")
    /**
     * `photoScreen` assigns every screen it builds to this property, which hands it to the rule's
     * `cancelledAfter` delegate.
     */
    private var screen by rider.cancelledAfter<FileStorageViewModel>()

    /**
     * The scooter must have neither a ride nor a reservation so the ride can start on it. `first`
     * throws if the stub holds no such scooter.
     */
    private val scooter = rider.backend.data.scooters.values.first { it.rideId == null && it.reservedBy == null }
    private val events = EventRouter(rider.repository, rider.navigation)
    private val vehicles = VehicleRepository(rider.api(), rider.repository, events, Moshi.Builder().build())

    /** The photo screen of a ride started on [scooter], whose end asks for [pages], its failures going to [errors]. */
    private fun photoScreen(pages: String, errors: CoroutineUtils = CoroutineUtils(0) { throw it }): FileStorageViewModel {
        // `single` fails if the stub backend holds more than one user.
        rider.backend.data.users.values.single().balance = 1000
        // The pages go in as already-quoted JSON strings. For example, "\"front\",\"back\"" gives
        // `"cydeZoTexts":["front","back"]`.
        val args = "{\"controlFlow\":\"SHARING\",\"vehicleId\":${scooter.id},\"cydeZoTexts\":[$pages],\"damageReportingEnabled\":false}"
        // The arguments are stored URL-encoded under the placeholder key of the route that is
        // opened below.
        val screen = FileStorageViewModel(
            SavedStateHandle(mapOf("argumentPlaceholder" to URLEncoder.encode(args, "utf-8"))),
            SettingsRepository(rider.api(), rider.context).apply { scope = Dispatchers.IO },
            LocationObserver(AppRemoteSource(rider.context, rider.api(), events)),
            errors,
            vehicles,
            rider.analytics,
        ).also { screen = it }
        // The controller is set after construction, so every navigation request lands in the
        // channel that the tests read.
        screen.navigationController = rider.navigation
        rider.openRoutes("homeRoute", "cydeZoRoute/{argumentPlaceholder}")
        // Launched rather than awaited, so the caller waits for the ride to appear in the backend
        // instead.
        screen.viewModelScope.launch { vehicles.startRide(scooter.id, null, null, null, null, null, null) }
        return screen
    }

    /** The photo of page [page] taken. */
    private fun takePhoto(screen: FileStorageViewModel, page: Int) {
        // A fresh file per call lets the wait below tell this photo from the previous page's.
        val photo = File.createTempFile("parked", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        screen.onImageSaved(photo.path)
        // Runs the work that `onImageSaved` posted to the main looper before polling the state.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        // `takeIf` yields null until the state shows this page and this file, so `await` keeps
        // polling until then.
        rider.await { screen.uiState().value.takeIf { it.currentStep == page && it.image == photo } }
    }

    @Test
    fun thePhotosOfEachPageEndTheRideAndItsRatingOpens() {
        val screen = photoScreen("\"front\",\"back\"")
        // `singleOrNull` stays null until exactly one ride exists on the backend.
        val ride = rider.await { rider.backend.data.rides.values.singleOrNull() }!!

        // A photo and a save per page. After the second save, the asserts below expect the ride
        // ended with both photos.
        for (page in 1..2) {
            takePhoto(screen, page)
            screen.viewModelScope.launch { screen.savePhoto(rider.context) }
        }

        // The first navigation request must be the rating. Any other request type fails the cast.
        val rating = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as NavigateTo
        assertTrue(rating.route, rating.route.startsWith("rateRideRoute/"))
        assertTrue(ride.ended)
        assertEquals(2, ride.photos)
    }

    /** Photos that fail to go (the network gone) show the failure and bring the done button back; the next tap ends the ride. */
    @Test
    fun photosThatFailToGoAreShownAndTheNextTapEndsTheRide() {
        val failures = mutableListOf<Throwable>()
        // Failures are collected instead of rethrown, so the test can wait for them.
        val screen = photoScreen("\"front\"", CoroutineUtils(0) { failures += it })
        val ride = rider.await { rider.backend.data.rides.values.singleOrNull() }!!
        takePhoto(screen, 1)
        // The backend goes down only after the photo is taken, so only the save meets the dead
        // network.
        rider.stop()

        screen.viewModelScope.launch { screen.savePhoto(rider.context) }

        rider.await { failures.singleOrNull() }!!
        // Waits for the loading flag to drop; the comparison then checks the state it stopped on.
        assertEquals(false, rider.await { screen.uiState().value.takeIf { !it.doneButtonLoading } }?.doneButtonLoading)
        // The retry uses the same screen and the same photo, with only the backend restarted.
        rider.backend.start()
        screen.viewModelScope.launch { screen.savePhoto(rider.context) }
        // `ride` is the backend's own record, so its `ended` flag changes in place when the retry
        // ends the ride.
        assertTrue(rider.await { ride.ended.takeIf { it } } == true)
    }
}
