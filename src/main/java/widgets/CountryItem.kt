/*
 * Draws one full-width tappable row with the name taking the free width and the code after it in
 * smaller secondary text, then a divider below; a tap hands the whole pair back to the caller.
 */
package widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.Palette
import app.ui.components.SubscriptionText

/**
 * One row of the country list: the country's name with its code after it; a tap selects it.
 * [country] holds the code first and the name second.
 */
@Composable
fun CountryItem(
    country: Pair<String, String>,
    onCountrySelected: (Pair<String, String>) -> Unit,
) {
    // clickable comes before padding, so the 24 by 14 dp padded margin takes taps too.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onCountrySelected(country) }
            .padding(horizontal = 24.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the name all the width the code leaves, so the code keeps its place at
        // the row's end.
        SubscriptionText(
            text = country.second,
            modifier = Modifier.weight(1f),
            color = Palette.textPrimary,
            fontSize = 16.sp,
            maxLines = 1,
        )
        SubscriptionText(
            text = country.first,
            color = Palette.textSecondary,
            fontSize = 14.sp,
            maxLines = 1,
        )
    }
    // Emitted after the Row into the caller's layout and inset by the row's own 24 dp.
    HorizontalDivider(modifier = Modifier.padding(horizontal = 24.dp), color = Palette.divider)
}
