/*
 * Jetpack Compose UI for a vehicle card and its bottom sheet. VehicleTypeRow splits a row into two
 * equal halves: caller-supplied content on one side, a text column on the other. The text column's
 * label, fuel icon, sizes and colours are chosen from the fuel type and the layout style.
 * VehicleSheet picks one of two sheet layouts, either pricing or sharing, and wires view-model
 * actions into coroutines launched in the composition's scope. It also derives a price badge and
 * reads the expanded-state flows, and it starts lifecycle and subscription-product observation
 * through LaunchedEffect. MappedSource adds a map view to Source.
 */
package app.ui.payment

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.ui.StringResolver
import app.data.Source
import app.map2.BottomBadge
import app.map2.SharingViewModel
import app.map2.VehicleActionsViewModel
import app.map.VehicleHeader
import app.map.VehiclePackages
import app.pricing.SelectedPricingPackage
import app.scooter.ride.FuelType
import app.scooter.ride.LayoutStyle
import app.theme2.Palette
import app.ui.components.SubscriptionText
import kotlinx.coroutines.launch
import tormevan.rider.data.vehicle.SharingVehicle
import java.util.Locale

/**
 * A vehicle row: [trailing] content on the left half, text column on the right half.
 * Vehicles without fuel type (NONE) show a type label above the title; the others show
 * the title followed by a fuel icon and a detail line.
 */
@Composable
fun VehicleTypeRow(
    stringResolver: StringResolver,
    layoutStyle: LayoutStyle,
    title: String,
    fuelType: FuelType?,
    primaryText: String?,
    level: String?,
    secondaryText: String?,
    onPositioned: (LayoutCoordinates) -> Unit = {},
    trailing: @Composable () -> Unit = {},
    typeKey: String?
) {
    // IntrinsicSize.Min gives the row the minimum intrinsic height of its tallest child, so both
    // fillMaxHeight halves stretch to the same height. onGloballyPositioned passes the row's
    // coordinates to the caller after each layout pass.
    Row(
        modifier = Modifier
            .padding(start = 21.dp, end = 21.dp)
            .onGloballyPositioned { onPositioned(it) }
            .height(IntrinsicSize.Min)
    ) {
        // Both halves have weight 1f, so each gets half the width left after the 21dp side
        // padding. The 12dp end gap here mirrors the column's 12dp start padding.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .padding(end = 12.dp)
        ) {
            trailing()
        }
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .padding(start = 12.dp, top = 19.dp)
        ) {
            // Type label (on top of name), only for vehicles without a fuel type
            if (fuelType == FuelType.NONE) {
                // The lookup reruns only when the resolver or typeKey changes. For example,
                // typeKey "Moped" resolves the key "vehicle_type_moped". Locale.ROOT keeps the
                // lowercasing independent of the device locale. A null typeKey skips the lookup
                // entirely.
                val typeText = remember(stringResolver, typeKey) {
                    if (typeKey == null) {
                        ""
                    } else {
                        stringResolver.resolve("vehicle_type_" + typeKey.lowercase(Locale.ROOT))
                    }
                }
                SubscriptionText(
                    text = typeText,
                    color = Palette.mint,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                    lineHeight = 16.sp,
                )
                SubscriptionText(
                    text = title,
                    modifier = Modifier.padding(top = 4.dp),
                    color = Palette.ink,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                    lineHeight = 24.sp,
                )
            } else {
                // This branch covers every fuel type except NONE, including a null fuelType. Only
                // the title's colour and size depend on the style: SIMPLE uses 12sp mint and
                // EXTENDED uses 14sp ink.
                val typeColor = remember(layoutStyle) {
                    when (layoutStyle) {
                        LayoutStyle.SIMPLE -> Palette.mint
                        LayoutStyle.EXTENDED -> Palette.ink
                    }
                }
                val typeTextSize = remember(layoutStyle) {
                    when (layoutStyle) {
                        LayoutStyle.SIMPLE -> 12.sp
                        LayoutStyle.EXTENDED -> 14.sp
                    }
                }

                SubscriptionText(
                    text = title,
                    color = typeColor,
                    fontSize = typeTextSize,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1
                )

                // With a null fuelType only the title is shown, with no icon and no detail line.
                if (fuelType != null) {
                    Row(
                        modifier = Modifier.padding(top = 4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // ELECTRIC compares level against exactly "FULL" and "LOW", and any other
                        // value, null included, selects the third battery icon. NONE never reaches
                        // this point because the outer branch handles it, but the when must be
                        // exhaustive, so it maps NONE to null.
                        val fuelIconRes: Int? = remember(layoutStyle, fuelType, level) {
                            when (layoutStyle) {
                                LayoutStyle.SIMPLE -> when (fuelType) {
                                    FuelType.ELECTRIC -> when (level) {
                                        "FULL" -> tormevan.rider.R.drawable.battery_1
                                        "LOW" -> tormevan.rider.R.drawable.battery_2
                                        else -> tormevan.rider.R.drawable.battery_3
                                    }

                                    FuelType.GASOLINE -> tormevan.rider.R.drawable.fuel
                                    FuelType.NONE -> null
                                }

                                LayoutStyle.EXTENDED -> when (fuelType) {
                                    FuelType.ELECTRIC -> when (level) {
                                        "FULL" -> tormevan.rider.R.drawable.battery_fill_24
                                        "LOW" -> tormevan.rider.R.drawable.battery_medium_fill_24
                                        else -> tormevan.rider.R.drawable.battery_low_fill_24
                                    }

                                    FuelType.GASOLINE -> tormevan.rider.R.drawable.fuel
                                    FuelType.NONE -> null
                                }
                            }
                        }
                        if (fuelIconRes != null) {
                            // Only the fuel icon in the SIMPLE style gets tinted
                            val gasolineTint: Color? = remember(layoutStyle, fuelType) {
                                when (layoutStyle) {
                                    LayoutStyle.SIMPLE -> when (fuelType) {
                                        FuelType.GASOLINE -> Palette.ink
                                        else -> null
                                    }

                                    LayoutStyle.EXTENDED -> null
                                }
                            }
                            // The height is a plain Int that becomes dp at the call site. EXTENDED
                            // draws a smaller icon, 10dp high with a 14dp minimum width, against
                            // SIMPLE's 14dp and 16dp.
                            val iconHeight = remember(layoutStyle) {
                                when (layoutStyle) {
                                    LayoutStyle.SIMPLE -> 14
                                    LayoutStyle.EXTENDED -> 10
                                }
                            }
                            Image(
                                painter = painterResource(fuelIconRes),
                                contentDescription = null,
                                modifier = Modifier
                                    .height(iconHeight.dp)
                                    .widthIn(
                                        min = when (layoutStyle) {
                                            LayoutStyle.SIMPLE -> 16.dp
                                            LayoutStyle.EXTENDED -> 14.dp
                                        }
                                    ),
                                colorFilter = gasolineTint?.let { ColorFilter.tint(it) }
                            )
                        }

                        // SIMPLE shows primaryText unchanged, so a null primaryText hides the
                        // detail line. EXTENDED always formats both values, for example "3 km" and
                        // "20 min" become "3 km • 20 min". A null part is written as the text
                        // null, so this line is never hidden in EXTENDED.
                        val detailText = remember(layoutStyle, fuelType, primaryText, secondaryText) {
                            when (layoutStyle) {
                                LayoutStyle.SIMPLE -> primaryText
                                LayoutStyle.EXTENDED -> "%s \u2022 %s".format(primaryText, secondaryText)
                            }
                        }
                        val detailColor = remember(layoutStyle, fuelType) {
                            when (layoutStyle) {
                                LayoutStyle.SIMPLE -> Palette.ink
                                LayoutStyle.EXTENDED -> Palette.mint
                            }
                        }
                        // The text size is stored as an Int and converted to sp below. The 2-line
                        // limit with a 16sp line height applies to both styles.
                        val detailTextSize = remember(layoutStyle, fuelType) {
                            when (layoutStyle) {
                                LayoutStyle.SIMPLE -> 19
                                LayoutStyle.EXTENDED -> 12
                            }
                        }
                        if (detailText != null) {
                            SubscriptionText(
                                text = detailText,
                                modifier = Modifier.padding(
                                    start = when (layoutStyle) {
                                        LayoutStyle.SIMPLE -> 10.dp
                                        LayoutStyle.EXTENDED -> 5.dp
                                    }
                                ),
                                color = detailColor,
                                fontSize = detailTextSize.sp,
                                fontWeight = FontWeight.SemiBold,
                                maxLines = 2,
                                lineHeight = 16.sp,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * The sheet uses the pricing layout only when pricing options exist and the vehicle list section
 * is hidden; otherwise it uses the sharing layout. Both layouts share the badge, the packages
 * section and the subscription flag computed first.
 */
@Composable
fun VehicleSheet(
    stringResolver: StringResolver,
    vehicle: SharingVehicle,
    onClick: (Int) -> Unit,
    viewModel: VehicleActionsViewModel,
    packages: List<*>,
    addonIds: Set<*>,
    addons: List<*>,
    pricingOptions: List<*>,
    shouldShowVehicleListSection: Boolean,
    sessionId: String?,
    onOpenVehicleSelectionSheet: () -> Unit,
    vehicleSubtitle: String,
    vehicleFeeDisplay: String,
    sharingPrice: String,
    subscriptionVehicleTypes: List<*>,
    showReqSubs: Boolean,
    onSubscriptionProducts: (Any?) -> Unit,
    selectedPricingPackage: SelectedPricingPackage?,
    selectedPricingVehicle: SharingViewModel
) {
    // The lifecycle is read once at the top for the final LaunchedEffect, which restarts if the
    // owner's lifecycle instance changes.
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Coroutines launched in this scope by onReserve and onStart are tied to this composable's
    // time in the composition.
    val scope = rememberCoroutineScope()
    Column {
        // For example, two pricing options while the list section is shown gives false, so the
        // sharing layout is used.
        val hasPricingOptions = remember(pricingOptions, shouldShowVehicleListSection) {
            pricingOptions.isNotEmpty() && !shouldShowVehicleListSection
        }
        // Each branch places this section inside its own content lambda and shows it only while
        // that branch's expanded flag is true.
        val packagesSection: @Composable () -> Unit = {
            VehiclePackages(
                vehicle,
                selectedPricingPackage,
                stringResolver,
                onSubscriptionProducts,
                showReqSubs,
                packages,
                hasPricingOptions,
                addonIds,
                addons
            )
        }
        // Special price wins over increased price, which wins over decreased price
        val priceBadge = remember(vehicle) {
            // Keyed on vehicle, so the badge is recomputed only when a vehicle that is not equal
            // to the last one arrives. If all three price fields are null, priceBadge is null.
            // Only the increased-price badge uses the dark background with an info icon.
            vehicle.specialPrice?.let {
                BottomBadge(
                    text = it,
                    bgColor = Color.White,
                    textColor = Palette.slate,
                    icon = null
                )
            } ?: vehicle.increasedPrice?.let {
                BottomBadge(
                    text = it,
                    bgColor = Palette.ink,
                    textColor = Palette.amber,
                    icon = tormevan.rider.R.drawable.ic_info_fill_24
                )
            } ?: vehicle.decreasedPrice?.let {
                BottomBadge(
                    text = it,
                    bgColor = Color.White,
                    textColor = Palette.slate,
                    icon = tormevan.rider.R.drawable.money_gift_linear
                )
            }
        }
        // contains compares with equals on the untyped list. The result drives pause availability,
        // reservation availability and the flag passed to endRide and onPauseClick.
        val isSubscriptionVehicle = remember(vehicle.type, subscriptionVehicleTypes) {
            subscriptionVehicleTypes.contains(vehicle.type)
        }

        if (hasPricingOptions) {
            // reservationExpanded is the value at this composition and is passed down as a plain
            // Boolean. pricingContent reads reservationState.value inside its own lambda, so the
            // packages section follows the flow wherever that lambda is composed.
            val reservationState = viewModel.reservationExpanded.collectAsState()
            val reservationExpanded = reservationState.value
            val onManualLockInfoClick = viewModel::onManualLockInfoClick
            // Subscription vehicles offer pause even when vehicle.allowPause is false.
            val pauseAvailable = isSubscriptionVehicle || vehicle.allowPause
            val header: @Composable () -> Unit = { VehicleHeader(vehicle, stringResolver) }
            // endRide runs in the composition scope and is cancelled if the sheet leaves
            // composition.
            val onReserve: () -> Unit = {
                scope.launch { viewModel.endRide(vehicle, isSubscriptionVehicle) }
            }
            val pricingContent: @Composable () -> Unit = {
                if (reservationState.value) packagesSection()
            }
            // The arguments are positional, so their order must match PricingVehicleContent's
            // parameters. The last two lambdas are pause and report.
            PricingVehicleContent(
                stringResolver,
                header,
                onReserve,
                reservationExpanded,
                pricingContent,
                vehicle.name,
                vehicle.batteryLevel,
                vehicle.manualLockerCode,
                onManualLockInfoClick,
                vehicle.modelId,
                priceBadge,
                onClick,
                pauseAvailable,
                { viewModel.onPauseClick(vehicle, isSubscriptionVehicle) },
                { viewModel.onReportClick(vehicle) }
            )
        } else {
            // Reservation is allowed only for a positive number of minutes. For example, 15 gives
            // true, while 0 or null gives false.
            val reservationMinutes = vehicle.reservationMinutes
            val isSharingReservationAllowed = remember(reservationMinutes) {
                (reservationMinutes ?: 0) > 0
            }
            val detailsState = viewModel.detailsExpanded.collectAsState()
            val header: @Composable () -> Unit = { VehicleHeader(vehicle, stringResolver) }
            val pricingContent: @Composable () -> Unit = {
                if (detailsState.value) packagesSection()
            }
            // startRide runs in the same composition scope as onReserve. It receives the selected
            // add-on ids, the subtitle and both pricing selections as they were captured in this
            // composition.
            val onStart: () -> Unit = {
                scope.launch {
                    viewModel.startRide(
                        vehicle,
                        addonIds,
                        vehicleSubtitle,
                        selectedPricingPackage,
                        selectedPricingVehicle
                    )
                }
            }
            val detailsExpanded = detailsState.value
            // Subscription vehicles can reserve even when the vehicle allows zero reservation
            // minutes.
            val canReserve = isSharingReservationAllowed || isSubscriptionVehicle
            SharingVehicleContent(
                stringResolver,
                header,
                onClick,
                vehicle.imageUrl,
                pricingContent,
                onStart,
                detailsExpanded,
                canReserve,
                { viewModel.onReportClick(vehicle) },
                priceBadge,
                shouldShowVehicleListSection,
                sessionId,
                onOpenVehicleSelectionSheet,
                vehicleFeeDisplay,
                sharingPrice,
                { viewModel.onPauseClick(vehicle, isSubscriptionVehicle) }
            )
            // This effect exists only in the sharing branch. Switching to the pricing layout
            // removes it from the composition and cancels the subscription-product observation.
            val currentLifecycle = LocalLifecycleOwner.current.lifecycle
            LaunchedEffect(currentLifecycle) {
                viewModel.observeSubscriptionProducts(currentLifecycle, onSubscriptionProducts)
            }
        }
    }
    // Placed outside the Column, so lifecycle observation runs for both layouts and is relaunched
    // only when the lifecycle key changes.
    LaunchedEffect(lifecycle) {
        viewModel.observeLifecycle(lifecycle)
    }
}

/**
 * A Source that can also expose its content as a map. The star-projected Map lets callers read
 * keys and values only as Any?.
 */
abstract class MappedSource : Source {
    abstract fun asMap(): Map<*, *>
}
