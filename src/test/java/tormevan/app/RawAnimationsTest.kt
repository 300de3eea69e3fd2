package tormevan.app

import androidx.test.core.app.ApplicationProvider
import com.airbnb.lottie.LottieCompositionFactory
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The Lottie animations that the screens play load from the raw resources under the numbers the
 * screens write: the loyalty screen's confetti (unnamed.LoyaltyScreenKt) and the reaction test's
 * loading animation (app.conversation.ui.ReactionTestScreen).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RawAnimationsTest {
    @Test
    fun theScreensAnimationsLoad() {
        for (id in listOf(2131951616, 2131951626)) {
            val result = LottieCompositionFactory.fromRawResSync(ApplicationProvider.getApplicationContext(), id, null)
            assertNotNull("raw 0x${id.toString(16)}: ${result.exception}", result.value)
        }
    }
}
