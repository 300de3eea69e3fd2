package app.ui.payment

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.scooter.ride.FuelType
import app.scooter.ride.LayoutStyle
import app.theme.Dimens
import app.theme2.Palette
import app.ui.StringResolver
import app.ui.components.SubscriptionText
import app.ui.components.showActionRow
import coil3.compose.AsyncImage
import tormevan.rider.R
import tormevan.rider.data.vehicle.SharingVehicle
import tormevan.rider.data.vehicle.Station

/**
 * A docking station's card: the station's name with its free and total slots ("3/10 " and the
 * "station.info.available.slots" text) on the sheet's action row, whose tap above the handle is
 * [onDismiss], and under it [StationVehicleList]. It is kind 2 of the merged content holder
 * unnamed.RideContentLambda alone (that holder stays out).
 */
@Composable
internal fun StationCard(
    station: Station,
    strings: StringResolver,
    onDismiss: () -> Unit,
    onNavigateClick: () -> Unit,
    vehicles: List<SharingVehicle>,
    onVehicleClick: (Int) -> Unit,
) {
    val slots = remember(station, strings) {
        val label = strings.get("station.info.available.slots")
        station.availableSlots.toString() + "/" + station.totalSlots + " " + label
    }
    showActionRow(onClick = onDismiss, title = station.title, subtitle = slots) {
        StationVehicleList(onNavigateClick, vehicles, strings, onVehicleClick, onDismiss)
    }
}

/**
 * The station card's content: the navigate button ([onNavigate]), then one row per docked vehicle
 * (its picture, or the placeholder when it has none, its name and, for a vehicle with a fuel type,
 * its battery or fuel icon with its info), each separated by a divider. A row's tap reports the
 * vehicle's id to [onVehicleClick], then runs [onSelected]. It is variant 1 of the merged content
 * holder app.settings.TaxiAddCommentLambda alone (that holder stays out).
 */
@Composable
internal fun StationVehicleList(
    onNavigate: () -> Unit,
    vehicles: List<SharingVehicle>,
    strings: StringResolver,
    onVehicleClick: (Int) -> Unit,
    onSelected: () -> Unit,
) {
    val horizontalPadding = 24.dp
    val topPadding = 16.dp
    val cornerRadius = 18.dp
    val onNavigateClick = remember(onNavigate) { { onNavigate() } }
    Column(
        modifier = Modifier
            .padding(start = horizontalPadding, top = topPadding, end = horizontalPadding)
            .heightIn(min = 60.dp)
            .clip(RoundedCornerShape(cornerRadius))
            .background(Palette.surface, RectangleShape)
            .clickable(onClick = onNavigateClick)
            .padding(start = cornerRadius, top = 8.dp, end = cornerRadius, bottom = 10.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(painter = painterResource(R.drawable.ic_map_list_check), contentDescription = null, tint = Palette.content)
        SubscriptionText(
            text = strings["station.info.navigate"],
            color = Palette.content,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 17.sp,
            maxLines = 1,
        )
    }
    // The gap under the button appears only when there are vehicles to list.
    if (vehicles.isNotEmpty()) {
        Spacer(Modifier.height(topPadding).fillMaxWidth())
    }
    for (vehicle in vehicles) {
        val onSelect = remember(onVehicleClick, vehicle, onSelected) {
            {
                onVehicleClick(vehicle.id)
                onSelected()
            }
        }
        Row(
            modifier = Modifier
                .heightIn(min = 63.dp)
                .background(Palette.sky, RectangleShape)
                .padding(start = 8.dp, end = 8.dp)
                .clip(RoundedCornerShape(topPadding))
                .clickable(onClick = onSelect)
                .padding(start = topPadding, top = 13.dp, end = topPadding, bottom = 12.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null or empty image URL falls back to the bundled picture.
            val imageUrl = vehicle.imageUrl
            AsyncImage(
                model = if (imageUrl != null && imageUrl.isNotEmpty()) imageUrl else R.drawable.img_vehicle_placeholder,
                contentDescription = null,
                modifier = Modifier.padding(end = 25.dp).width(40.dp).height(43.dp),
            )
            val fuelType = vehicle.fuelType
            val showDetails = remember(vehicle) { fuelType != FuelType.NONE }
            val title = vehicle.name ?: ""
            if (showDetails) {
                Column {
                    SubscriptionText(
                        text = title,
                        color = Palette.title,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                        lineHeight = 16.sp,
                        maxLines = 1,
                    )
                    Row(modifier = Modifier.padding(top = 3.dp), verticalAlignment = Alignment.CenterVertically) {
                        // Electric vehicles show their battery mode ("FULL", "LOW", any other
                        // value); the others the fuel icon.
                        val iconRes = if (fuelType == FuelType.ELECTRIC) {
                            when (vehicle.batteryMode) {
                                "FULL" -> R.drawable.battery_1
                                "LOW" -> R.drawable.battery_2
                                else -> R.drawable.battery_3
                            }
                        } else {
                            R.drawable.fuel
                        }
                        Icon(
                            painter = painterResource(iconRes),
                            contentDescription = null,
                            modifier = Modifier.padding(end = 4.dp).size(if (fuelType == FuelType.ELECTRIC) 14.dp else 13.dp),
                            tint = Palette.content,
                        )
                        // EXTENDED reads "info \u2022 ride info", a null part shown as empty; the
                        // other layout the battery info alone, or "" when it is null.
                        val info = remember(vehicle) {
                            if (vehicle.cardLayout == LayoutStyle.EXTENDED) {
                                String.format("%s \u2022 %s", vehicle.batteryInfo ?: "", vehicle.rideInfo ?: "")
                            } else {
                                vehicle.batteryInfo ?: ""
                            }
                        }
                        SubscriptionText(
                            text = info,
                            color = Palette.content,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                            lineHeight = 16.sp,
                            maxLines = 1,
                        )
                    }
                }
            } else {
                SubscriptionText(
                    text = title,
                    color = Palette.title,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 16.sp,
                    maxLines = 1,
                )
            }
        }
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth().padding(start = 89.dp, end = horizontalPadding),
            color = Palette.surface,
        )
    }
    // The bottom space is 24dp after a list and the sheet's bottom spacing when it is empty.
    Spacer(Modifier.height(if (vehicles.isNotEmpty()) horizontalPadding else Dimens.bottomSpacing).fillMaxWidth())
}
