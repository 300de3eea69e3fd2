package app.map2

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors
import tormevan.app.R

/**
 * The fixed icons of the map's side panel (VehicleScreenLambda's first form): the menu and the
 * location button's icons, 24 dp, in the theme's foreground color.
 */
object VehicleScreenSingletons {
    val menuIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_map_menu),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = LocalAppColors.current.foreground
        )
    }

    val secondaryIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_map_location),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = LocalAppColors.current.foreground
        )
    }
}
