/*
 * Lays out the rent sheet as a card with rounded top corners that wraps RentCardContent, and draws
 * a small grab handle over the card's top edge. Nearly every parameter is forwarded unchanged to
 * RentCardContent. Only bottomSpacing, navigator and cornerRadius are used here alone, for the
 * handle's offset, its click action and its opacity. The Box stacks its children in order, so the
 * handle is drawn after and above the card, and both are centered horizontally at the top.
 */
package app.booking.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.ui.ColorValue
import kotlinx.coroutines.CoroutineScope
import app.ui.components2.ZoneRepository
import app.ui.modifier.appClickable
import app.ui.StringResolver
import app.settings.RentVehicleStatus
import tormevan.rider.data.app.RiderSettings
import tormevan.rider.data.rent.RentVehicleModel

@Composable
internal fun RentCardContent2(
    label: String?,
    bottomSpacing: Float,
    rentController: ZoneRepository,
    navigator: CoroutineScope,
    scrollState: androidx.compose.foundation.ScrollState,
    cardStyle: MutableIntState,
    count: Int?,
    vehicleId: String?,
    vehicleStatus: RentVehicleStatus?,
    vehicle: RentVehicleModel?,
    elevation: Float,
    showDetails: Boolean,
    showPrice: Boolean,
    showMap: Boolean,
    maxItems: Int,
    onSelect: (Int) -> Unit,
    selectedIndex: Int?,
    onDismiss: (Int) -> Unit,
    title: String,
    subtitle: String,
    uiState: ExitSurveyViewModel,
    note: String,
    minCount: Int?,
    maxCount: Int?,
    width: Float,
    rentInfo: StringResolver,
    riderSettings: RiderSettings,
    startTime: String,
    endTime: String,
    footer: String,
    durationMinutes: Int?,
    items: List<*>,
    selectedIds: Set<*>,
    cornerRadius: Float
) {
    // TopCenter alignment puts the 48dp handle box in the middle of the card's top edge rather
    // than at its start.
    Box(contentAlignment = Alignment.TopCenter) {
        // The card shadow is fixed at 14dp, and the elevation parameter only reaches
        // RentCardContent. The 5dp top padding leaves room above the card, and a non-null label
        // switches the container to the labeled background color.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 5.dp)
                .appClickable(indication = null, onClick = {}),
            shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
            colors = CardDefaults.cardColors(
                containerColor = if (label != null) ColorValue.labeledCardBackground else ColorValue.cardBackground
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = 14.dp)
        ) {
            RentCardContent(
                label = label,
                rentController = rentController,
                scrollState = scrollState,
                cardStyle = cardStyle,
                count = count,
                vehicleId = vehicleId,
                vehicleStatus = vehicleStatus,
                vehicle = vehicle,
                elevation = elevation,
                showDetails = showDetails,
                showPrice = showPrice,
                showMap = showMap,
                maxItems = maxItems,
                onSelect = onSelect,
                selectedIndex = selectedIndex,
                onDismiss = onDismiss,
                title = title,
                subtitle = subtitle,
                uiState = uiState,
                note = note,
                minCount = minCount,
                maxCount = maxCount,
                width = width,
                rentInfo = rentInfo,
                riderSettings = riderSettings,
                startTime = startTime,
                endTime = endTime,
                footer = footer,
                durationMinutes = durationMinutes,
                items = items,
                selectedIds = selectedIds
            )
        }
        // Clickable handle drawn on top of the card
        Box(
            modifier = Modifier
                .padding(top = bottomSpacing.dp)
                .appClickable(indication = null, onClick = { navigator.onHandleClick(rentController, scrollState) })
                .padding(top = 12.dp, bottom = 12.dp)
                .width(48.dp),
            contentAlignment = Alignment.Center
        ) {
            // drawRoundRect takes its corner radius in pixels, so the 5dp radius is converted with
            // the current density during composition. At density 3.0 it becomes 15px.
            val handleRadiusPx = with(LocalDensity.current) { 5.dp.toPx() }
            // The 36x8dp pill is centered in the 48dp-wide handle box, leaving 6dp on each side.
            // The clickable modifier comes after the bottomSpacing padding but before the 12dp
            // padding, so the touch area is 48dp wide and 32dp tall (12 + 8 + 12) and excludes the
            // bottomSpacing gap.
            Spacer(
                modifier = Modifier
                    .size(36.dp, 8.dp)
                    .drawBehind {
                        // cornerRadius is used as the alpha of the LightGray fill: 0 makes the
                        // pill invisible and 1 draws it fully opaque. Only the color changes, not
                        // the shape.
                        drawRoundRect(
                            color = Color.LightGray.copy(alpha = cornerRadius),
                            cornerRadius = CornerRadius(handleRadiusPx)
                        )
                    }
            )
        }
    }
}
