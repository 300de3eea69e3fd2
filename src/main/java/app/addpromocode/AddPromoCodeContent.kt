package app.addpromocode

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavBackStackEntry
import app.ui.payment.PromoScreenContent

/** Content of the addPromoCodeRoute destination: the promo code screen with its own view model. */
object AddPromoCodeContent {
    @JvmField
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        PromoScreenContent.promoScreen(null, currentComposer, 0)
    }
}
