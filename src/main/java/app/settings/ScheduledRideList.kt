/*
 * Draws a full-width column with one row per scheduled ride, a divider under each row and a 20 dp
 * gap at the end. Entries that aren't ScheduledRide are dropped first, so a list of other types
 * draws only the gap. Each text column takes the leftover width by weight, which leaves the close
 * button at its own size.
 */
package app.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.Palette
import app.ui.StringResolver
import tormevan.rider.data.taxi.ScheduledRide

/**
 * The body of the scheduled rides sheet (app.conversation.ui.RideUiUtils.RideContent, through
 * [RideListLambda]): a row for each ride with its pickup and drop-off addresses, its time and,
 * under them, its comment; the row's close button asks to cancel the ride ([onCancel] with its
 * id). Nothing shows while [rides] is null (not loaded yet).
 */
@Composable
fun ScheduledRideList(rides: List<*>?, onCancel: (Any?) -> Any?, strings: StringResolver) {
    // Returning before the column means no gap is drawn either, while an empty list still draws
    // the 20 dp spacer.
    if (rides == null) return
    Column(Modifier.fillMaxWidth()) {
        // Nulls and other types are skipped without error, and the order is kept.
        for (ride in rides.filterIsInstance<ScheduledRide>()) {
            Row(Modifier.padding(top = 12.dp, bottom = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.padding(start = 24.dp).weight(1f)) {
                    Text(ride.pickupAddress, color = Palette.textPrimary, fontSize = 14.sp, lineHeight = 19.sp, maxLines = 2)
                    Text(ride.dropoffAddress, color = Palette.textPrimary, fontSize = 14.sp, lineHeight = 19.sp, maxLines = 2)
                    Text(ride.scheduledAt, color = Palette.textSecondary, fontSize = 12.sp, lineHeight = 16.sp, maxLines = 2)
                    // Read once into a local, so the null check lets it pass as non-null text.
                    val comment = ride.comment
                    if (comment != null) {
                        // The label and the comment show together, and an empty but non-null
                        // comment still shows the label.
                        Text(
                            strings.resolve("comment"),
                            modifier = Modifier.padding(top = 8.dp),
                            color = Palette.textSecondary,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                            maxLines = 1,
                        )
                        Text(comment, color = Palette.textSecondary, fontSize = 14.sp, lineHeight = 19.sp)
                    }
                }
                // Each lambda captures its own row's ride, so each button reports that ride's id,
                // and onCancel's return value is ignored.
                IconButton(onClick = { onCancel(ride.id) }, modifier = Modifier.padding(end = 12.dp)) {
                    Icon(Icons.Filled.Close, contentDescription = null, tint = Palette.iconTint)
                }
            }
            // Drawn after every row, the last included, inset 24 dp on each side to line up with
            // the text column.
            HorizontalDivider(modifier = Modifier.padding(start = 24.dp, end = 24.dp), color = Palette.divider)
        }
        Spacer(Modifier.height(20.dp))
    }
}
