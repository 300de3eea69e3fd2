package app.loyalty

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import unnamed.LoyaltyScreen

/** Content of the loyaltyRoute destination: the loyalty screen with its own view model. */
object LoyaltyContent {
    @JvmField
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        LoyaltyScreen()
    }
}
