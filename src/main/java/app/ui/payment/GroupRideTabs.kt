package app.ui.payment

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.Palette
import app.ui.StringResolver
import app.ui.components.AppButton
import app.ui.components.SubscriptionText

/**
 * The group ride's hint while another vehicle is being added and none is chosen yet: pick one on
 * the map. While [loading], a progress indicator stands beside the text. With [onScan] given, a
 * button under the text opens the scanner.
 */
@Composable
fun GroupRideHint(strings: StringResolver, loading: Boolean, onScan: (() -> Unit)?) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(start = 21.dp, end = 21.dp, top = 16.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            SubscriptionText(
                text = strings["group.ride.start.new.hint"],
                modifier = Modifier.weight(1f),
                color = Palette.ink,
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
            )
            if (loading) {
                CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Palette.accent, strokeWidth = 2.dp)
            }
        }
        if (onScan != null) {
            AppButton(onClick = onScan, modifier = Modifier.fillMaxWidth(), text = strings["scan"])
        }
    }
}

/**
 * One tab of the group ride's vehicle row: [label] in a pill, filled when [selected]. A label
 * cut from a longer code ([shortened]) starts with an ellipsis.
 */
@Composable
fun SelectedVehicleButton(label: String, onClick: () -> Unit, selected: Boolean, shortened: Boolean = false) {
    val shape = RoundedCornerShape(18.dp)
    SubscriptionText(
        text = if (shortened) "\u2026$label" else label,
        modifier = Modifier
            .padding(horizontal = 4.dp, vertical = 8.dp)
            .background(if (selected) Palette.ink else Palette.white, shape)
            .border(BorderStroke(1.dp, if (selected) Palette.ink else Palette.cream), shape)
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 8.dp),
        color = if (selected) Palette.white else Palette.ink,
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        maxLines = 1,
    )
}
