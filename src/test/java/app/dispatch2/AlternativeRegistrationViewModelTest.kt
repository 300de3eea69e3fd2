package app.dispatch2

import androidx.lifecycle.SavedStateHandle
import app.coroutines.CoroutineUtils
import app.navigation.NavigateTo
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SignedInRider

/**
 * The alternative registration's form: its continue registers the rider with the screen's token
 * on the server, and once the rider has been loaded again the registration screens give way to
 * the home graph.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AlternativeRegistrationViewModelTest {
    @get:Rule val rider = SignedInRider("alternative-registration-test")

    @Test
    fun aRegisteredRiderGoesOnToTheHome() {
        val form = AlternativeRegistrationViewModel(
            CoroutineUtils(0) { throw it },
            rider.repository,
            rider.navigation,
            rider.analytics,
            SavedStateHandle(mapOf("argumentPlaceholder" to "{\"token\":\"alternative-token\"}")),
        )

        form.onContinue(Continue("370", "62345679", emptyList(), null))

        val opened = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as NavigateTo
        assertEquals("homeGraph", opened.route)
        assertEquals("62345679", rider.backend.data.users.values.single { it.alternativeToken == "alternative-token" }.phone)
    }
}
