package app.map

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.map2.OpenPricingEvent
import app.pricing.SelectedPricingPackage
import app.theme2.Palette
import app.ui.StringResolver
import app.ui.components.SubscriptionText
import app.ui.image.RemoteImage
import app.ui.payment.VehicleTypeRow
import tormevan.rider.data.vehicle.Addon
import tormevan.rider.data.vehicle.SharingVehicle

/**
 * The vehicle card's header: the vehicle's type row (name, fuel or battery and its range) with
 * the vehicle's picture in the row's left half.
 */
@Composable
fun VehicleHeader(vehicle: SharingVehicle, stringResolver: StringResolver) {
    VehicleTypeRow(
        stringResolver = stringResolver,
        layoutStyle = vehicle.cardLayout,
        title = vehicle.name ?: "",
        fuelType = vehicle.fuelType,
        primaryText = vehicle.batteryInfo,
        level = vehicle.batteryMode,
        secondaryText = vehicle.rideInfo,
        trailing = {
            RemoteImage(
                url = vehicle.imageUrl,
                modifier = Modifier.fillMaxWidth().height(96.dp),
            )
        },
        typeKey = vehicle.type,
    )
}

/**
 * The vehicle card's packages section. When the vehicle can take a pricing package
 * ([hasPricingPackages]), a row shows the chosen package (or the packages' title) and its tap asks
 * [onEvent] to open the vehicle's pricing with an [OpenPricingEvent]; the package id is passed on
 * only while the vehicle has no ride in progress. Below it the vehicle's add-ons ([packages]) are
 * listed, each marked when its id is among the chosen ([addonIds]) or the ride's active ones
 * ([addons]). [hasPricingOptions] is true on the card of a ride in progress.
 */
@Composable
fun VehiclePackages(
    vehicle: SharingVehicle,
    selectedPricingPackage: SelectedPricingPackage?,
    stringResolver: StringResolver,
    onEvent: (Any?) -> Unit,
    hasPricingPackages: Boolean,
    packages: List<*>,
    hasPricingOptions: Boolean,
    addonIds: Set<*>,
    addons: List<*>,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(start = 21.dp, end = 21.dp, top = 12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        if (hasPricingPackages) {
            val onClick = remember(vehicle, selectedPricingPackage, onEvent, hasPricingOptions) {
                {
                    val packageId = if (vehicle.isActiveRide || selectedPricingPackage == null) -1 else selectedPricingPackage.id
                    onEvent(OpenPricingEvent(vehicle.id, vehicle.modelId, packageId, hasPricingOptions))
                }
            }
            Row(
                modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                SubscriptionText(
                    text = selectedPricingPackage?.title ?: stringResolver["pricing_packages"],
                    modifier = Modifier.weight(1f),
                    color = Palette.ink,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                )
                SubscriptionText(
                    text = "\u203A",
                    color = Palette.peach,
                    fontSize = 20.sp,
                )
            }
        }
        for (item in packages) {
            val addon = item as? Addon ?: continue
            val chosen = addonIds.contains(addon.id) || addons.contains(addon.id)
            Row(verticalAlignment = Alignment.CenterVertically) {
                SubscriptionText(
                    text = addon.name,
                    modifier = Modifier.weight(1f),
                    color = if (chosen) Palette.ink else Palette.peach,
                    fontSize = 14.sp,
                    fontWeight = if (chosen) FontWeight.SemiBold else FontWeight.Normal,
                    maxLines = 1,
                )
                if (chosen) {
                    SubscriptionText(text = "\u2713", color = Palette.accent, fontSize = 14.sp)
                }
            }
        }
    }
}
