/*
 * Hilt supplies the destination's WebViewViewModel for its back stack entry. WebViewScreen then
 * reads the route's title, its link and the navigator from that view model. The back button pops
 * back to and including this route through the same navigator, so args and navigator must be ready
 * before the screen draws.
 */
package app.webview

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.core.PickAndShowFile
import app.navigation.PopBackStackUpTo
import app.ui.content.WebViewViewModel

/** Content of the webViewRoute destination: the page that its arguments name, under its title. */
object WebViewContent {
    /**
     * A plain field, so Java code reads it without a getter.
     */
    @JvmField
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        WebViewScreen(hiltViewModel())
    }
}

/** A bar with the back button and the page's title above the page itself. */
@Composable
fun WebViewScreen(viewModel: WebViewViewModel) {
    // Status bar padding keeps the back button and the title below the system bar.
    Column(modifier = Modifier.fillMaxSize().statusBarsPadding()) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = {
                // Closes this page only; the screen that opened it stays.
                viewModel.navigator.navigate(PopBackStackUpTo("webViewRoute/{argumentPlaceholder}", inclusive = true))
            }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
            // A long title stays on one line and ends in an ellipsis, so the bar keeps its height.
            Text(
                text = viewModel.args.title,
                style = MaterialTheme.typography.titleMedium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        // The link comes from the route's arguments, and no request interceptor is passed here,
        // unlike on the payment page.
        PickAndShowFile(viewModel.args.link)
    }
}
