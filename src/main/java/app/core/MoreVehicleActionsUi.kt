/*
 * Builds the vehicle actions menu and holds two unrelated helpers. VehicleActionsScreen collects
 * the reservation, quotation and state flows from the view model and the selected vehicle from the
 * sharing view model, then hands plain values to VehicleActionsContent. VehicleActionsContent
 * wraps the body in a titled screen whose back arrow sends CloseMenu through onUiEvent.
 * VehicleActionItem draws one pill-shaped row with a round icon badge and a single-line title.
 * readMetadataTable walks a big-endian font table directory to reach emoji metadata, and lookup
 * creates the shared cache on first use.
 */
@file:JvmName("MoreVehicleActionsUi")

package app.core

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.emoji2.text.flatbuffer.MetadataList
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.util.resolveString
import app.map2.SharingViewModel
import app.theme2.Palette
import app.ui.components.LoadingIndicator
import tormevan.app.ui.screens.morevehicleactions.MoreVehicleActionsArgs
import vehicleactions.VehicleActionsResult as MoreVehicleActionsUiEvent
import vehicleactions.CloseMenu
import vehicleactions.VehicleActionsStore as VehicleActionsViewModel
import vehicle.VehicleActionsState
import app.scooter.ride.Reservation
import app.navigation.LocalNavigator
import app.ui.modifier.appClickable
import app.ui.components.SubscriptionText
import androidx.compose.ui.text.font.FontWeight
import coil.memory.MemoryCache.Key as CacheKey
import coil.memory.MemoryCache.Value as CachedLookup
import tormevan.app.ui.screens.reportdamage.ReportDamageArgs
import java.io.IOException
import java.nio.ByteOrder
import java.nio.MappedByteBuffer

@JvmField
var cache: ObjectCache? = null

const val DEFAULT_FLAGS = 0

@Composable
fun VehicleActionItem(
    @DrawableRes iconRes: Int,
    color: Color = Palette.mint,
    title: String,
    selected: Boolean = false,
    loading: Boolean = false,
    enabled: Boolean = true,
    clickable: Boolean,
    onClick: () -> Unit,
) {
    // RoundedCornerShape(50) means 50 percent corners, so the whole row is clipped to a pill and
    // the click ripple stays inside it.
    Row(
        modifier = Modifier
            .padding(top = 16.dp)
            .clip(RoundedCornerShape(50))
            .then(
                if (enabled && clickable) {
                    // remember keyed on onClick keeps the same wrapper lambda across
                    // recompositions until the caller passes a different onClick.
                    Modifier.appClickable(onClick = remember(onClick) { { onClick() } })
                } else {
                    // A disabled or non-clickable row gets no click handling at all, not just a
                    // dimmed look.
                    Modifier
                }
            )
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The circular clip cuts the rectangular background into a 50dp circle. When disabled, the
        // badge fades only to 0.6 alpha, while the icon and title fade to 0.3.
        Box(
            modifier = Modifier
                .clip(CircleShape)
                .background(
                    color = (if (selected) Palette.cream else Palette.ivory)
                        .copy(alpha = if (enabled) 1f else 0.6f),
                    shape = RectangleShape,
                )
                .size(50.dp),
            contentAlignment = Alignment.Center,
        ) {
            // While loading, the spinner takes the icon's place, and a row that is still enabled
            // and clickable stays tappable.
            if (loading) {
                LoadingIndicator(
                    color = Palette.mint,
                )
            } else {
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = color.copy(alpha = if (enabled) 1f else 0.3f),
                )
            }
        }

        SubscriptionText(
            modifier = Modifier.padding(start = 16.dp),
            text = title,
            color = Palette.mint.copy(alpha = if (enabled) 1f else 0.3f),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 22.sp,
            maxLines = 1,
        )
    }
}

@Composable
fun VehicleActionsScreen(
    sharing: SharingViewModel,
    vm: VehicleActionsViewModel?,
    onBack: (ReportDamageArgs) -> Unit,
) {
    // The route's content passes null: the view model then comes from the entry's store.
    val vm = vm ?: hiltViewModel<VehicleActionsViewModel>()
    val reservation by vm.reservation.collectAsState()
    val quotationForScooter by vm.quotationForScooter.collectAsState()
    val state by vm.state.collectAsState()
    val vehicle by sharing.selectedVehicle.collectAsState()
    // A null selected vehicle turns both ring flags into false, so the ring action is hidden and
    // disabled until a vehicle is selected.
    VehicleActionsContent(
        args = vm.args,
        reservation = reservation,
        quotationForScooter = quotationForScooter,
        state = state,
        ringActionEnabled = vehicle?.ringActionEnabled ?: false,
        showRingAction = vehicle?.showRingAction ?: false,
        onUiEvent = vm::onUiEvent,
        onBack = onBack,
    )
}

@Composable
fun VehicleActionsContent(
    args: MoreVehicleActionsArgs,
    reservation: Reservation?,
    quotationForScooter: Boolean?,
    state: VehicleActionsState,
    ringActionEnabled: Boolean,
    showRingAction: Boolean,
    onUiEvent: (MoreVehicleActionsUiEvent) -> Unit,
    onBack: (ReportDamageArgs) -> Unit,
) {
    val navigator = LocalNavigator.current
    TitledScreen(
        title = resolveString(navigator, "more"),
        onBackClick = remember(onUiEvent) { { onUiEvent(CloseMenu) } },
    ) {
        VehicleActionsBody(
            args = args,
            reservation = reservation,
            navigator = navigator,
            state = state,
            quotationForScooter = quotationForScooter,
            onBack = onBack,
            showRingAction = showRingAction,
            ringActionEnabled = ringActionEnabled,
            onUiEvent = onUiEvent,
        )
    }
}

fun readMetadataTable(buf: MappedByteBuffer): MetadataList {
    // The duplicate has its own position and byte order, so the caller's buffer keeps its position
    // while the header is walked.
    val native = buf.duplicate()
    native.order(ByteOrder.BIG_ENDIAN)

    // skip the font version
    native.position(native.position() + 0x4)

    // The count is masked to an unsigned 16-bit value; any count above 100 is rejected before
    // looping.
    val entryCount = native.getShort().toInt() and 0xFFFF
    if (entryCount > 100) {
        throw IOException("Cannot read metadata.")
    }
    // skip search range, entry selector and range shift
    native.position(native.position() + 0x6)

    var metaOffset: Long = -1

    // Each directory record takes 16 bytes: the tag, 4 skipped bytes, the offset masked to
    // unsigned 32 bits, and 4 more skipped bytes.
    for (i in 0 until entryCount) {
        val id = native.getInt()
        native.position(native.position() + 0x4)
        val offset = native.getInt().toLong() and 0xFFFFFFFFL
        native.position(native.position() + 0x4)

        // 'meta' table tag
        if (1835365473 == id) {
            metaOffset = offset
            break
        }
    }

    if (metaOffset == -1L) {
        throw IOException("Cannot read metadata.")
    }

    // Moving by the difference from the current position lands exactly on metaOffset; for example,
    // at position 0x2C with metaOffset 0x200 the skip is 0x1D4.
    val skipAmount = (metaOffset - native.position()).toInt()
    native.position(native.position() + skipAmount)

    native.position(native.position() + 0xc)
    // Each data-map record is three ints: tag, offset and a third value that is read and
    // discarded.
    val tableCount = native.getInt().toLong() and 0xFFFFFFFFL
    for (i in 0 until tableCount) {
        val tag = native.getInt()
        val tableOffset = native.getInt().toLong() and 0xFFFFFFFFL
        native.getInt()
        // 'Emji' or 'emji' data tag
        if (1164798569 == tag || 1701669481 == tag) {
            // Data offsets count from the start of the meta table, so metaOffset 0x200 and
            // tableOffset 0x40 give absolute position 0x240.
            native.position((metaOffset + tableOffset).toInt())
            return MetadataList.getRootAsMetadataList(native)
        }
    }

    // Reached when the meta table holds no matching data tag; a missing meta table fails earlier
    // with the same message.
    throw IOException("Cannot read metadata.")
}

@Synchronized
fun lookup(key: CacheKey): CachedLookup? {
    if (cache == null) {
        cache = ObjectCache(1)
    }
    return cache?.get(key)
}
