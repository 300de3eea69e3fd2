/*
 * Draws a rental sheet as a white card with rounded top corners and a small handle pill layered
 * over its top edge. The card hosts RentSheetContent and writes its measured height into handler
 * after each layout. Tapping the pill runs a SheetHandleClick built from scope and navigator. The
 * Float parameter modifier sets the pill's alpha.
 */
package app.booking.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import app.ui.modifier.clickableArea
import app.ui.modifier.consumeClicks
import tormevan.rider.data.app.RiderSettings
import app.ui.StringResolver
import tormevan.core.ui.components.RentSheetState
import tormevan.rider.database.zone.ZoneEntity

@Composable
fun RentalCardComposable(
    scope: RentSheetState, navigator: CoroutineScope, handler: MutableIntState, balance: Int, config: StringResolver,
    stationState: BookingViewModel2, bindingCloser: (Boolean) -> Unit, settingsHolder: RiderSettings?, itemArgument: State<List<ZoneEntity>>,
    itemIconUrl: State<Int?>, itemIconBgColor: State<Int?>, onItemClick: (Any?) -> Unit,
    currentPoint: State<RentalDates>, targetPoint: State<Boolean>, modifier: Float
) {
    // Sheet card with a clickable handle at the top.
    Box(
        modifier = Modifier, contentAlignment = Alignment.TopCenter
    ) {
        // onGloballyPositioned reports the height in pixels, not dp. Because it comes after the
        // padding in the chain, that height leaves out the 4dp top padding.
        Card(
            modifier = Modifier.fillMaxWidth().consumeClicks().padding(top = 4.dp)
                .onGloballyPositioned { handler.intValue = it.size.height },
            shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 14.dp)
        ) {
            // balance becomes the content's bottomPadding, and every other argument is forwarded
            // as is.
            RentSheetContent(
                bottomPadding = balance,
                strings = config,
                viewModel = stationState,
                coroutineScope = navigator,
                onLocationClick = bindingCloser,
                settings = settingsHolder,
                zones = itemArgument,
                pickupZoneId = itemIconUrl,
                returnZoneId = itemIconBgColor,
                onDateClick = onItemClick,
                dates = currentPoint,
                loading = targetPoint
            )
        }

        // Click action of the handle.
        val rentActionLog = remember(scope, navigator) {
            // Keyed on scope and navigator, so the same handler object is reused across
            // recompositions and is rebuilt only when either one changes.
            SheetHandleClick(scope, navigator)
        }

        // Declared after the Card, so it is drawn above the card and gets taps in the overlap
        // first. clickableArea sits outside the padding, so the tap target is 48dp wide by 72dp
        // tall (12 + 48 + 12).
        Box(
            modifier = Modifier.clickableArea(onClick = rentActionLog).padding(top = 12.dp, bottom = 12.dp).size(48.dp),
            contentAlignment = Alignment.Center
        ) {
            // CornerRadius takes pixels, so the 5dp radius is converted with the current density,
            // for example to 10px at density 2.
            val cornerRadius = with(LocalDensity.current) { 5.dp.toPx() }
            Spacer(
                modifier = Modifier.size(36.dp, 8.dp).drawBehind {
                    drawRoundRect(color = Color.Gray, cornerRadius = CornerRadius(cornerRadius), alpha = modifier)
                }
            )
        }
    }
}
