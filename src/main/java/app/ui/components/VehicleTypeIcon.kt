package app.ui.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import java.util.Locale

/**
 * The icon of a vehicle type ("E_BIKE" draws the drawable ic_e_bike) in [color], filling the space
 * that its caller gives it; a type without a drawable draws nothing.
 */
@Composable
fun VehicleTypeIcon(color: Color, vehicleType: String) {
    val context = LocalContext.current
    val drawableId = remember(context, vehicleType) {
        context.resources.getIdentifier("ic_" + vehicleType.lowercase(Locale.ROOT), "drawable", context.packageName)
    }
    if (drawableId > 0) {
        Icon(painterResource(drawableId), contentDescription = null, modifier = Modifier.fillMaxSize(), tint = color)
    }
}
