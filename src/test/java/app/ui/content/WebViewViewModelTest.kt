package app.ui.content

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import app.conversation.ui.ArgsLambda
import app.screen.OpenWebView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SignedInRider

/**
 * The web view screen: a page that a support entry opens reaches the webViewRoute with its link
 * and title whole (the route's argument is decoded twice, so "+" and "%" must survive).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WebViewViewModelTest {
    @get:Rule val rider = SignedInRider("web-view-test")

    @Test
    fun aSupportPageOpensWithItsLinkAndTitle() {
        val navController = NavHostController(rider.context).apply {
            setViewModelStore(ViewModelStore())
            navigatorProvider.addNavigator(ComposeNavigator())
            graph = createGraph(startDestination = "supportRoute") {
                composable("supportRoute") {}
                composable("webViewRoute/{argumentPlaceholder}") {}
            }
        }
        val link = "http://127.0.0.1/help?q=bike+lock&discount=50%25"

        ArgsLambda(21, navController, rider.context).invoke(OpenWebView(link, "Help & FAQ"))

        val entry = navController.currentBackStackEntry!!
        assertEquals("webViewRoute/{argumentPlaceholder}", entry.destination.route)
        val page = WebViewViewModel(SavedStateHandle(mapOf("argumentPlaceholder" to entry.arguments!!.getString("argumentPlaceholder"))), rider.navigation)
        assertEquals(link, page.args.link)
        assertEquals("Help & FAQ", page.args.title)
    }
}
