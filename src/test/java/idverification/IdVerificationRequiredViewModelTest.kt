/*
 * Builds the document-required alert on a verification id argument, with a DispatchChannel over
 * the status and settings repositories. A Robolectric activity is set up for the alert to confirm
 * with. Confirming must first send a pop of the alert's own route and then a navigation to the
 * in-progress route. The two requests are read from the navigation result channel in that order.
 */
package idverification

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import app.coroutines.CoroutineUtils
import app.navigation.NavigateTo
import app.navigation.PopBackStackUpTo
import app.startup3.SettingsRepository
import core.EventRouter
import dispatch.DispatchChannel
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import status.StatusRepository
import testsupport.SignedInRider
import values.ValueHolder
import java.net.URLEncoder

/**
 * The identity check's steps: confirming the document-required alert starts the rider's identity
 * check, and once it is pending review the alert closes and the in-progress screen opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class IdVerificationRequiredViewModelTest {
    @get:Rule val rider = SignedInRider("id-verification-test")

    @Test
    fun confirmingTheAlertStartsTheCheckAndOpensTheInProgressScreen() {
        val events = EventRouter(rider.repository, rider.navigation)
        // The error handler rethrows, so a failure in the launched work is not quietly handled.
        val launcher = CoroutineUtils(0) { throw it }
        val alert = IdVerificationRequiredViewModel(
            SavedStateHandle(mapOf("argumentPlaceholder" to URLEncoder.encode("{\"userVerificationId\":\"v-1\"}", "utf-8"))),
            rider.localization(),
            rider.navigation,
            DispatchChannel(launcher, StatusRepository(rider.api(), events), SettingsRepository(rider.api(), rider.context).apply { scope = Dispatchers.IO }, 5),
            ValueHolder(0),
        )
        // An activity driven through Robolectric's lifecycle is what onConfirm takes to start the
        // check.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        alert.onConfirm(activity)

        val closed = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as PopBackStackUpTo
        assertEquals("idVerificationRequiredRoute/{argumentPlaceholder}", closed.route)
        // Read after the pop, so the order of the two requests is part of the check.
        val opened = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as NavigateTo
        assertEquals("idVerificationInProgressRoute", opened.route)
    }
}
