package app.webpayment

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavBackStackEntry
import app.core.WebPaymentUtils

/** Content of the webPaymentRoute destination: the web payment screen with its own view model. */
object WebPaymentContent {
    @JvmField
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        WebPaymentUtils.WebPaymentScreen(null, currentComposer, 0)
    }
}
