package app.invite.share

import android.content.Intent
import androidx.lifecycle.viewModelScope
import android.Manifest
import android.app.Application
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import payment.ui.PaymentScreen
import org.robolectric.shadows.ShadowLooper
import androidx.activity.ComponentActivity
import app.localization.LocalizationState
import app.startup3.LocalizationRepository
import com.facebook.FacebookActivity
import com.facebook.internal.FacebookInitProvider
import app.navigation.StartActivity
import app.startup3.SettingsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.SignedInRider
import testsupport.semanticsNodes
import testsupport.framesAt60Hz

/**
 * The invite screen: the share sheet carries the server's share text with the rider's referral
 * code; the Facebook action shows Facebook's share dialog for the rider's invite link.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InviteShareViewModelTest {
    @get:Rule val rider = SignedInRider("invite-test")

    private fun screen(localization: LocalizationRepository = rider.localization()) = InviteShareViewModel(
        localization,
        rider.analytics,
        rider.repository,
        SettingsRepository(rider.api(), rider.context).apply { scope = Dispatchers.IO },
        rider.navigation,
    )

    /** Every text that [this] carries, in nested bundles too. */
    private fun Bundle.strings(): List<String> = keySet().flatMap { key ->
        when (val value = get(key)) {
            is Bundle -> value.strings()
            is String -> listOf(value)
            else -> emptyList()
        }
    }

    @Test
    fun theShareSheetCarriesTheRidersReferralCode() {
        rider.backend.data.putLanguage("EN", "English", mapOf("share.other.option" to "Ride with my code %s"))
        val localization = rider.localization()
        val viewModel = screen(localization)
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

    @Test
    fun theFacebookActionOpensFacebooksShareDialogForTheRidersInviteLink() {
        // Facebook's SDK started as the manifest's provider starts it on a device, with the
        // manifest's app id; the dialog's activity is the manifest's.
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "tormevan.app.FacebookInitProvider")
        shadowOf(rider.context as Application).grantPermissions(Manifest.permission.INTERNET)
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        val viewModel = screen()
        viewModel.viewModelScope.launch { rider.repository.loadUser() }

        framesAt60Hz()
        activity.setContent { PaymentScreen(viewModel) }
        ShadowLooper.idleMainLooper()
        // The screen's row of share actions (e-mail, Facebook, other, SMS), as a tap reaches them.
        val row = semanticsNodes(activity.window.decorView)
            .filter { SemanticsActions.OnClick in it.config }.groupBy { it.boundsInRoot.top }.values.single { it.size == 4 }
        row.sortedBy { it.boundsInRoot.left }[1].config[SemanticsActions.OnClick].action!!()

        val dialog = rider.await { shadowOf(activity).nextStartedActivity }!!
        assertEquals(FacebookActivity::class.java.name, dialog.component?.className)
        val code = "R" + rider.backend.data.users.values.single().id
        val shared = dialog.extras!!.strings()
        assertTrue(shared.toString(), "http://127.0.0.1/invite/$code" in shared && "#ridewithme" in shared)
        controller.pause().stop().destroy()
    }
}
