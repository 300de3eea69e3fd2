package app.loyalty

import androidx.lifecycle.viewModelScope
import app.coroutines.CoroutineUtils
import app.startup3.LocalizationRepository
import core.EventRouter
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sdk.SdkRepository
import testsupport.SignedInRider

/** The loyalty screen: the programme's levels come from the server; a new rider has joined none. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoyaltyViewModelTest {
    @get:Rule val rider = SignedInRider("loyalty-test")

    @Test
    fun theScreenListsTheServersLevels() {
        val viewModel = LoyaltyViewModel(
            LocalizationRepository(rider.api()),
            rider.navigation,
            SdkRepository(rider.api(), EventRouter(rider.repository, rider.navigation)),
            rider.preferences,
            CoroutineUtils(0) { throw it },
            rider.analytics,
        )
        viewModel.viewModelScope.launch { viewModel.uiState.collect {} }
        val loaded = rider.await { viewModel.uiState.value as? LoyaltySuccess }
        assertEquals(listOf("Bronze", "Silver", "Gold"), loaded?.levels?.map { it.title })
        assertNull(loaded?.activeLevel)
    }
}
