package taxi

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.dp
import app.rider.ui.TaxiRideCard
import app.ui.StringResolver
import tormevan.rider.data.taxi.BraveVan

/**
 * The taxi ride screen's sheet: a 34 by 4 drag handle, then a white card at most 800 dp high with
 * its top corners rounded, whose measured height goes to [sheetHeight] and whose content is the
 * ride's card ([TaxiRideCard]: [onCancel] cancels the ride, [onDriverClick] gets the driver's name,
 * [onCallClick] the driver's phone). It is branch 3 of the merged content holder
 * unnamed.RideContentLambda alone (that holder stays out).
 */
@Composable
fun ColumnScope.RideDetailsContent(
    sheetHeight: MutableIntState,
    ride: BraveVan,
    onCancel: () -> Unit,
    strings: StringResolver,
    onDriverClick: (String) -> Unit,
    onCallClick: (String) -> Unit,
) {
    // Fixed 34 by 4 drag handle, centred in the column with fully rounded ends.
    Box(
        Modifier.size(34.dp, 4.dp)
            .align(Alignment.CenterHorizontally)
            .background(Color.White, RoundedCornerShape(50)),
    )
    // Created once with no keys, as the sheet's height state is created once by the screen.
    val onSizeChanged = remember { { size: androidx.compose.ui.unit.IntSize -> sheetHeight.intValue = size.height } }
    val cornerRadius = 24.dp
    // Only the top corners are rounded, so the card sits flush on the bottom edge.
    Card(
        modifier = Modifier.fillMaxWidth().heightIn(max = 800.dp).padding(top = 6.dp).onSizeChanged(onSizeChanged),
        shape = RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 14.dp),
    ) {
        TaxiRideCard(ride, onCancel, strings, onDriverClick, onCallClick)
    }
}
