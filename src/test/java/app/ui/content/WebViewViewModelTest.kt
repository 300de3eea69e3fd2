/*
 * Follows the path from support to the web view through a real NavHostController whose in-memory
 * graph has two empty Compose destinations. The view model is then rebuilt from the argument held
 * by the back stack entry. The second test composes WebViewScreen in an activity and searches the
 * view tree for the WebView, reading the URL that Robolectric's shadow last loaded.
 */
package app.ui.content

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import app.conversation.ui.ArgsLambda
import app.screen.OpenWebView
import app.webview.WebViewScreen
import java.net.URLEncoder
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testsupport.SignedInRider
import testsupport.WindowFrames
import testsupport.framesAt60Hz
import testsupport.screenTexts

/**
 * The web view screen: a page that a support entry opens reaches the webViewRoute with its link
 * and title whole (the route's argument is decoded twice, so "+" and "%" must survive); the drawn
 * screen shows the title and loads the link in its web view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WebViewViewModelTest {
    @get:Rule val rider = SignedInRider("web-view-test")

    @Test
    fun aSupportPageOpensWithItsLinkAndTitle() {
        // The view model store and ComposeNavigator are set before the graph, because composable
        // destinations need that navigator registered.
        val navController = NavHostController(rider.context).apply {
            setViewModelStore(ViewModelStore())
            navigatorProvider.addNavigator(ComposeNavigator())
            graph = createGraph(startDestination = "supportRoute") {
                composable("supportRoute") {}
                composable("webViewRoute/{argumentPlaceholder}") {}
            }
        }
        // A '+' and an encoded '%25' would both change under one extra decode: '+' becomes a space
        // and '%25' becomes '%'.
        val link = "http://127.0.0.1/help?q=bike+lock&discount=50%25"

        // The OpenWebView event is handed over as a support entry would hand it, and it must move
        // the controller to the web view route.
        ArgsLambda(21, navController, rider.context).invoke(OpenWebView(link, "Help & FAQ"))

        val entry = navController.currentBackStackEntry!!
        assertEquals("webViewRoute/{argumentPlaceholder}", entry.destination.route)
        // The argument is passed exactly as the entry's bundle holds it, so any decoding is left
        // to the view model.
        val page = WebViewViewModel(SavedStateHandle(mapOf("argumentPlaceholder" to entry.arguments!!.getString("argumentPlaceholder"))), rider.navigation)
        // Exact equality shows the '+' and '%25' came through unchanged.
        assertEquals(link, page.args.link)
        assertEquals("Help & FAQ", page.args.title)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theDrawnScreenLoadsThePageUnderItsTitle() {
        framesAt60Hz()
        val link = "http://127.0.0.1/terms?language=en"
        // The JSON is URL-encoded once, as a route argument would be.
        val page = WebViewViewModel(SavedStateHandle(mapOf("argumentPlaceholder" to URLEncoder.encode("{\"link\":\"$link\",\"title\":\"Terms\"}", "utf-8"))), rider.navigation)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { WebViewScreen(page) }
        // A depth-first search over the child views returns the first WebView found, or null if
        // there is none.
        fun webView(view: View): WebView? = view as? WebView ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }

        // The shadow reports no loaded URL until the page load starts, so the test waits frame by
        // frame until it is non-null.
        val loaded = WindowFrames { activity.window.decorView }.await("the page") { webView(activity.window.decorView)?.let { shadowOf(it).lastLoadedUrl } }
        assertEquals(link, loaded)
        // The title only has to appear somewhere among the drawn texts.
        assertEquals(true, "Terms" in screenTexts(activity.window.decorView))
    }
}
