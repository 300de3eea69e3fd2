package app.ui.content

import androidx.lifecycle.SavedStateHandle
import app.ui.payment.NavigationHelpers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SignedInRider
import tormevan.app.ui.screens.webview.WebViewArgs

/** The web view screen: a link that the graph opens arrives whole, query and all, with its title. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WebViewViewModelTest {
    private val rider = SignedInRider("web-view-test")

    @After
    fun stop() = rider.stop()

    @Test
    fun theOpenedLinkAndTitleReachTheScreen() {
        rider.openRoutes("registrationRoute", "webViewRoute/{argumentPlaceholder}")
        val navController = rider.navigation.navController
        navController.popBackStack()
        val link = "https://rider.example.com/terms?lang=en&v=2%20b+c#top"

        NavigationHelpers.navigateToWebView(navController, WebViewArgs(link, "Terms & conditions"))
        val opened = navController.currentBackStackEntry!!
        val screen = WebViewViewModel(SavedStateHandle(mapOf("argumentPlaceholder" to opened.arguments!!.getString("argumentPlaceholder"))), rider.navigation)

        assertEquals(link to "Terms & conditions", screen.args.link to screen.args.title)
    }
}
