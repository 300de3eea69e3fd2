package app.profile

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.apierror.ApiErrorLambdas
import app.navigation.NavigateTo
import app.navigation.PopBackStackUpTo
import app.startride.session.StartRideSessionViewModel
import app.ui.StringResolver
import app.ui.util.SystemBarsKt
import core.EventRouter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SignedInRider
import testsupport.dialogButtons
import testsupport.plainComposition

/**
 * The logout dialog: its logout button ends the rider's session in the app and opens the
 * registration graph in place of the signed-in screens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LogoutDialogTest {
    @get:Rule val rider = SignedInRider("logout-test")

    @Test
    fun theLogoutButtonEndsTheSessionAndOpensRegistration() {
        val dialog = StartRideSessionViewModel(rider.localization(), rider.navigation, EventRouter(rider.repository, rider.navigation))

        LogoutDialogAction(0, dialog, StartRideSessionViewModel::class.java, "onLogoutButtonClick", "onLogoutButtonClick()V", 0, 9).invoke()

        val opened = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as NavigateTo
        assertEquals("registrationGraph", opened.route)
        assertEquals("", runBlocking { rider.preferences.appPreferences.first().accessToken })

        // The signed-in screens leave the back stack, so Back on the registration leaves the app;
        // a second logout of the same session (another request rejected) adds nothing.
        rider.openRoutes("homeGraph", "profileRoute", "logoutRoute", closed = listOf("registrationGraph"))
        repeat(2) { rider.follow(opened) }
        assertEquals(listOf(null, "registrationGraph"), rider.navigation.navController!!.currentBackStack.value.map { it.destination.route })
    }

    @Test
    fun theRoutesDialogOffersCancelWhichClosesItSignedIn() {
        val dialog = StartRideSessionViewModel(rider.localization(), rider.navigation, EventRouter(rider.repository, rider.navigation))
        // The graph's logoutRoute content, its view model in the entry's store.
        val entry = object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }
        ViewModelProvider.create(entry.viewModelStore, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = dialog as T
        })[StartRideSessionViewModel::class.java]
        val buttons = dialogButtons { CompositionLocalProvider(LocalViewModelStoreOwner provides entry) { ApiErrorLambdas(1).invoke(null, currentComposer, 0) } }
        assertEquals(setOf("prompt_cancel", "alert.logout.submit"), buttons.keys)

        buttons.getValue("prompt_cancel")()
        val closed = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as PopBackStackUpTo
        assertEquals("logoutRoute" to true, closed.route to closed.inclusive)
        assertEquals(false, runBlocking { rider.preferences.appPreferences.first().accessToken }.isEmpty())
    }

    /** The dialog's texts are resolved again when the key changes and the texts stay the same. */
    @Test
    fun aChangedKeyIsResolvedAgainWithTheSameTexts() {
        val texts = StringResolver(mapOf("prompt_cancel" to "Cancel", "alert.ok" to "OK"))
        val composition = plainComposition()
        fun shown(key: String): String {
            var text = ""
            composition.setContent { text = SystemBarsKt.resolveString(texts, key, currentComposer) }
            return text
        }

        assertEquals(listOf("Cancel", "OK"), listOf(shown("prompt_cancel"), shown("alert.ok")))
    }
}
