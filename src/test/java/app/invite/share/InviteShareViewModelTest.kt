package app.invite.share

import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.localization.LocalizationState
import app.navigation.StartActivity
import app.startup3.SettingsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SignedInRider

/** The invite screen: the share sheet carries the server's share text with the rider's referral code. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InviteShareViewModelTest {
    private val rider = SignedInRider("invite-test")

    @After
    fun stop() = rider.stop()

    @Test
    fun theShareSheetCarriesTheRidersReferralCode() {
        rider.backend.data.putLanguage("EN", "English", mapOf("share.other.option" to "Ride with my code %s"))
        val localization = rider.localization()
        val viewModel = InviteShareViewModel(
            localization,
            rider.analytics,
            rider.repository,
            SettingsRepository(rider.api(), rider.context).apply { scope = Dispatchers.IO },
            rider.navigation,
        )
        // What the start has loaded before the screen opens: the rider and the texts.
        viewModel.viewModelScope.launch { rider.repository.loadUser() }
        viewModel.viewModelScope.launch { localization.state().collect {} }
        rider.await { (localization.state().value as LocalizationState).texts["share.other.option"] }

        viewModel.viewModelScope.launch { viewModel.shareOther() }

        val request = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as StartActivity
        val intent = request.intent(rider.context)
        assertEquals(Intent.ACTION_SEND, intent.action)
        val code = "R" + rider.backend.data.users.values.single().id
        assertEquals("Ride with my code $code", intent.getStringExtra(Intent.EXTRA_TEXT))
    }
}
