package app.carlist.flow

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.coroutines.CoroutineUtils
import app.navigation.PopBackStackUpTo
import app.rental.RentDataSource
import core.EventRouter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.SignedInRider
import java.net.URLEncoder
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * The rental car list: picking a model searches the server for its booking on the list's dates
 * and zones at once and hands the booking home as the car list's result.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CarListViewModelTest {
    @get:Rule val rider = SignedInRider("car-list-test")

    @Test
    fun aPickedModelsBookingOnTheListsDatesIsHandedHome() {
        val model = rider.backend.data.rentalModels.values.first()
        runBlocking { rider.preferences.setRentalFleetId(model.fleetId) }
        val format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
        val start = LocalDateTime.now().plusDays(2).withHour(10).withMinute(0).format(format)
        val end = LocalDateTime.now().plusDays(4).withHour(10).withMinute(0).format(format)
        val args = "{\"availableCarsResponse\":{\"vehicle_models\":[],\"localized_title\":\"Cars\"}," +
            "\"startZoneId\":1,\"endZoneId\":1,\"startDate\":\"$start\",\"endDate\":\"$end\",\"selectedAddons\":[]}"
        val list = CarListViewModel(
            rider.repository,
            rider.navigation,
            SavedStateHandle(mapOf("argumentPlaceholder" to URLEncoder.encode(args, "utf-8"))),
            CoroutineUtils(0) { throw it },
            rider.preferences,
            RentDataSource(rider.api(), EventRouter(rider.repository, rider.navigation), rider.moshi, rider.database.zoneDao(), rider.preferences),
        )

        CarListFunctionAdapter(4, list, CarListViewModel::class.java, "onListItemClick",
            "onListItemClick(ILjava/lang/Integer;Ljava/lang/String;Ljava/lang/String;)V", 0, 0)
            .invoke(model.id, null, null, null)
        // The search runs at once, beside the half-second pause before the list shows its spinner
        // (the main looper's clock stands still until the answer is in).
        val closed = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as PopBackStackUpTo
        assertEquals("carListRoute/{argumentPlaceholder}", closed.route)
        val result = closed.result?.value as CarListResult
        assertEquals(model.name, result.booking.rentVehicleModel.name)
        assertEquals(Triple(model.id, start, end), Triple(result.carId, result.startDate, result.endDate))
        // An answer within the pause ends it: the spinner never shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(Pair(null, null), list.uiState.value)
    }
}
