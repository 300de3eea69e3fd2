package app.booking.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tormevan.app.R

/** The leading icons of the rental card's buttons. */
object RentCardIcons {
    val Cancel: @Composable () -> Unit = { CardIcon(R.drawable.ic_vehicle_cancel) }
    val Navigate: @Composable () -> Unit = { CardIcon(R.drawable.ic_vehicle_directions) }
    val Report: @Composable () -> Unit = { CardIcon(R.drawable.ic_vehicle_report) }
}

@Composable
private fun CardIcon(iconRes: Int) {
    Image(painter = painterResource(iconRes), contentDescription = null, modifier = Modifier.size(16.dp))
}

/** The lock button's icon: closed while the vehicle is locked (paused), open otherwise. */
@Composable
fun LockStateIcon(isLocked: Boolean) {
    CardIcon(if (isLocked) R.drawable.ic_vehicle_lock else R.drawable.ic_vehicle_unlock)
}
