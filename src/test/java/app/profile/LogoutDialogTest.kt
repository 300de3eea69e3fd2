package app.profile

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.createGraph
import app.navigation.NavigateTo
import app.navigation.NavigationCommandCollector
import app.startride.session.StartRideSessionViewModel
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

/** The logout dialog: its logout button ends the rider's session in the app and opens the registration graph. */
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
    }

    /**
     * A logout from the profile (and a second one, as a home screen's request refused afterwards
     * gives): registration alone is left on the back stack, so Back doesn't lead to the signed-out
     * home.
     */
    @Test
    fun aLogoutLeavesOnlyRegistrationOnTheBackStack() {
        val screens = NavHostController(rider.context).apply {
            setViewModelStore(ViewModelStore())
            navigatorProvider.addNavigator(ComposeNavigator())
            graph = createGraph(startDestination = "homeGraph") {
                navigation(startDestination = "homeRoute", route = "homeGraph") {
                    composable("homeRoute") {}
                    navigation(startDestination = "profileRoute", route = "profileGraph") { composable("profileRoute") {} }
                }
                navigation(startDestination = "registrationRoute", route = "registrationGraph") { composable("registrationRoute") {} }
            }
            navigate("profileGraph")
        }
        val navigator = NavigationCommandCollector(rider.navigation, screens, rider.context, NavigateTo("registrationGraph", null, null))

        repeat(2) {
            runBlocking { rider.repository.logoutAndNotify() }
            runBlocking { navigator.emit(rider.navigation.resultChannel.tryReceive().getOrThrow()) }
        }

        assertEquals(listOf(null, "registrationGraph", "registrationRoute"), screens.currentBackStack.value.map { it.destination.route })
    }
}
