package taxi.map

import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry

/**
 * Content of the taxi graph's taxiWhereToGoDummyRoute: the placeholder screen that opens the
 * where-to-go screen of the home graph in its place (ChooseOnMapScreen).
 */
object WhereToGoContent {
    @JvmField
    val lambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        ChooseOnMapScreen()
    }
}
