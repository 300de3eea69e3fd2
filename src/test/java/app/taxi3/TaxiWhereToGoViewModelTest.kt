package app.taxi3

import androidx.lifecycle.SavedStateHandle
import app.coroutines.CoroutineUtils
import app.location.LocationObserver
import app.startup3.AppRemoteSource
import app.taxi2.TaxiRepository
import com.squareup.moshi.Moshi
import core.EventRouter
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SignedInRider

/**
 * The taxi's where-to-go search: a query of three letters or more shows the server's places that match it; a shorter one shows none;
 * one typed while a search runs is searched after it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TaxiWhereToGoViewModelTest {
    @get:Rule val rider = SignedInRider("where-to-go-test")

    @Test
    fun aQueryShowsTheMatchingPlacesAndAShortOneNone() {
        val viewModel = whereToGo()

        viewModel.onQueryChanged("square ")
        val found = rider.await { viewModel.suggestions.value.takeIf { it.isNotEmpty() } }!!
        assertEquals(listOf("Central station", "Cathedral square"), found.map { it.title })
        assertEquals(false, viewModel.isLoading.value)

        viewModel.onQueryChanged("sq")
        assertEquals(emptyList<Any>(), viewModel.suggestions.value)
        assertEquals(false, viewModel.isLoading.value)
    }

    /** A query typed while the last one's search runs is searched once that search ends. */
    @Test
    fun aQueryTypedWhileASearchRunsIsSearchedNext() {
        val viewModel = whereToGo()

        viewModel.onQueryChanged("square")
        viewModel.onQueryChanged("airport")

        val found = rider.await { viewModel.suggestions.value.takeIf { places -> places.map { it.title } == listOf("Airport") } }
        assertEquals(listOf("Airport"), found?.map { it.title })
        assertEquals(false, rider.await { viewModel.isLoading.value.takeIf { !it } })
    }

    private fun whereToGo(): TaxiWhereToGoViewModel {
        val events = EventRouter(rider.repository, rider.navigation)
        return TaxiWhereToGoViewModel(
            SavedStateHandle(mapOf("argumentPlaceholder" to "%7B%22maxExtraWaypoints%22%3A2%7D")),
            rider.localization(),
            rider.navigation,
            TaxiRepository(rider.api(), events, Moshi.Builder().build()),
            CoroutineUtils(0) { throw it },
            LocationObserver(AppRemoteSource(rider.context, rider.api(), events)),
        )
    }
}
