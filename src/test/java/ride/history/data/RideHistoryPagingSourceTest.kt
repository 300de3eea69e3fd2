package ride.history.data

import androidx.paging.PagingSource
import backendstub.BackendData
import core.EventRouter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SignedInRider
import tormevan.rider.data.ridehistory.RideHistory

/** The ride history list: the rider's ended rides come from the server page by page, newest first, until the last page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RideHistoryPagingSourceTest {
    @get:Rule val rider = SignedInRider("ride-history-test")

    @Test
    fun theEndedRidesArePagedNewestFirst() = runBlocking {
        val data = rider.backend.data
        val userId = data.users.values.single().id
        val rides = (1..12).map { minute ->
            BackendData.Ride().apply {
                id = data.nextId()
                this.userId = userId
                vehicleId = data.scooters.keys.first()
                startedAt = minute * 60_000L
                ended = true
                data.rides[id] = this
            }
        }
        val source = RideHistoryRepository(rider.context, rider.api(), EventRouter(rider.repository, rider.navigation)).pagingSource("SHARING")

        val first = source.load(PagingSource.LoadParams.Refresh(null, 10, false)) as PagingSource.LoadResult.Page<Int, RideHistory>
        assertEquals(rides.reversed().take(10).map { it.id }, first.data.map { it.id })
        assertEquals(null to 2, first.prevKey to first.nextKey)

        val last = source.load(PagingSource.LoadParams.Append(2, 10, false)) as PagingSource.LoadResult.Page<Int, RideHistory>
        assertEquals(rides.take(2).reversed().map { it.id }, last.data.map { it.id })
        assertEquals(1 to null, last.prevKey to last.nextKey)
    }
}
