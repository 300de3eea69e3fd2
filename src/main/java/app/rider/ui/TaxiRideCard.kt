/*
 * Lays out the taxi ride card as a column of five parts: the status header, a divider, the centred
 * driver and call columns, the pick-up and destination rows, and the bottom button or spacing. The
 * ride's status drives three separate choices. It picks the title key. Every status but
 * RideStarted shows the call column. Only RideAccepted draws the destination divider and the
 * cancel button. The driver must be present. Each click lambda is remembered against the ride, so
 * a new ride object rebuilds the lambdas with the new driver's data.
 */
package app.rider.ui

import android.graphics.Color.parseColor
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.Palette
import app.ui.StringResolver
import app.ui.components.SubscriptionText
import app.ui.util.resolveString
import coil3.compose.AsyncImage
import ride.ui.RideScreens
import rider.taxi.api.RideStatus
import tormevan.rider.data.taxi.BraveVan

/**
 * The taxi ride's card on the ride screen's sheet: the title for the ride's status ("car on the
 * way", "car waiting" or "in process") with the waiting time beside it, the car's colour, name and
 * plate, then the driver's photo and name (each a tap that hands the driver's name to
 * [onDriverClick]) and, until the ride has started, the call button (a tap that hands the driver's
 * phone to [onCallClick]), the pick-up and destination rows and, while a driver is on the way, the
 * cancel button ([onCancel]). It is kind 3 of the merged content holder
 * app.rider.ui.RideScreenLambda alone (that holder stays out).
 * A ride that has no driver yet draws nothing.
 */
@Composable
fun TaxiRideCard(
    ride: BraveVan,
    onCancel: () -> Unit,
    strings: StringResolver,
    onDriverClick: (String) -> Unit,
    onCallClick: (String) -> Unit,
) {
    // Read once and reused by the title, the call column and the cancel branch, so all three
    // decide on the same status value within one composition.
    val status = ride.statusEnum
    // Returning here leaves the caller's slot empty: no header, divider or bottom spacing is
    // emitted while the driver is null.
    val driver = ride.driver ?: return
    // Also reused as the 24 dp bottom spacer when the cancel button is hidden.
    val horizontalPadding = 24.dp
    val smallSpacing = 8.dp
    val thinSpacing = 1.dp
    val avatarSize = 62.dp
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // IntrinsicSize.Min measures the row to its children's minimum intrinsic height, so the
        // title column and the waiting time share one height and centre against each other.
        Row(
            modifier = Modifier.padding(start = horizontalPadding, end = horizontalPadding).height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The filled weight gives this column all width left after the waiting time, which
            // keeps its natural size at the row's end.
            Column(modifier = Modifier.weight(1f, true)) {
                // The title follows the ride's status: a driver on the way, a driver waiting at
                // the pick-up, and every other status the ride in process.
                val title = remember(status, strings) {
                    // Remembered on status and strings, so the lookup reruns only when either
                    // changes, for example when the texts finish loading.
                    strings.get(
                        when (status) {
                            // For example, RideAccepted gives "taxi.ride.title.car.on.way",
                            // DriverArrived gives "taxi.ride.title.car.waiting", and RideStarted
                            // falls to the in-process key.
                            RideStatus.RideAccepted -> "taxi.ride.title.car.on.way"
                            RideStatus.DriverArrived -> "taxi.ride.title.car.waiting"
                            else -> "taxi.ride.title.in.process"
                        },
                    )
                }
                SubscriptionText(
                    text = title,
                    modifier = Modifier.padding(top = 10.dp).fillMaxWidth(),
                    color = Palette.heading,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 22.sp,
                    maxLines = 1,
                )
                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                    // The car's colour as the server sends it, hex without "#".
                    val carColor = remember(driver.colorHex) {
                        // For example, a colorHex of "FF0000" becomes "#FF0000". A value that
                        // parseColor cannot read makes it throw while the card composes.
                        val hexColor = "#" + driver.colorHex
                        Color(parseColor(if (!hexColor.startsWith("#")) "#$hexColor" else hexColor))
                    }
                    // A 13 dp dot in the foreground colour, filled with the car's colour inside a
                    // 1 dp ring.
                    Box(
                        Modifier.size(13.dp)
                            .background(Palette.foreground, CircleShape)
                            .padding(thinSpacing)
                            .background(carColor, CircleShape),
                    )
                    // Weight without fill lets a long car name shrink and truncate to one line,
                    // leaving the plate beside it at full width.
                    SubscriptionText(
                        text = driver.carName,
                        modifier = Modifier.padding(start = smallSpacing).weight(1f, false),
                        color = Palette.foreground,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        lineHeight = 19.sp,
                        maxLines = 1,
                    )
                    // The plate sits in a rounded surface chip: 7 dp from the name, with 8 dp
                    // inner padding at the sides and 1 dp at the top and bottom.
                    SubscriptionText(
                        text = driver.carNumber,
                        modifier = Modifier.padding(start = 7.dp)
                            .background(Palette.surface, RoundedCornerShape(6.dp))
                            .padding(start = smallSpacing, top = thinSpacing, end = smallSpacing, bottom = thinSpacing),
                        color = Palette.foreground,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        lineHeight = 19.sp,
                        maxLines = 1,
                    )
                }
            }
            // With no waiting time nothing is drawn here, and the title column takes the full row.
            val waitingTime = ride.waitingTime
            if (waitingTime != null) {
                SubscriptionText(
                    text = waitingTime,
                    modifier = Modifier.padding(start = smallSpacing),
                    color = Palette.heading,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 22.sp,
                    maxLines = 1,
                )
            }
        }
        // The 43 dp bottom padding sets the gap between the header and the driver row.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth().padding(top = 10.dp, bottom = 43.dp),
            color = Palette.divider,
        )
        Row(
            modifier = Modifier.padding(start = horizontalPadding, end = horizontalPadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // A weighted spacer on each side centres the driver's and the call columns.
            Spacer(Modifier.weight(1f, true))
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // The lambda is keyed on ride as well as the callback, because driver comes from
                // ride and would otherwise keep an old driver's name.
                val onAvatarClick = remember(onDriverClick, ride) { { onDriverClick(driver.name) } }
                AsyncImage(
                    model = driver.photoUrl,
                    contentDescription = null,
                    modifier = Modifier.clip(CircleShape)
                        .background(Palette.surface, RectangleShape)
                        .size(avatarSize)
                        .clickable(onClick = onAvatarClick),
                )
                // The name box hands over the same value as the avatar, so either tap target gives
                // onDriverClick the driver's name.
                val onNameClick = remember(onDriverClick, ride) { { onDriverClick(driver.name) } }
                Box(
                    modifier = Modifier.padding(top = 3.dp)
                        .heightIn(min = 40.dp)
                        .widthIn(min = avatarSize)
                        .clip(RoundedCornerShape(smallSpacing))
                        .clickable(onClick = onNameClick),
                    contentAlignment = Alignment.Center,
                ) {
                    SubscriptionText(
                        text = driver.name,
                        modifier = Modifier.padding(start = smallSpacing, end = smallSpacing),
                        color = Palette.foreground,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        lineHeight = 19.sp,
                        maxLines = 1,
                    )
                }
            }
            // The call button is shown for every status but a started ride.
            if (status != RideStatus.RideStarted) {
                // Present only with the call column, so a started ride leaves the driver column
                // alone between the two weighted spacers.
                Spacer(Modifier.width(27.dp))
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // Both call targets, the round icon and the label below it, hand the driver's
                    // phone string to onCallClick unchanged.
                    val onCallIconClick = remember(onCallClick, ride) { { onCallClick(driver.phone) } }
                    Box(
                        modifier = Modifier.size(avatarSize)
                            .clip(CircleShape)
                            .background(Palette.surface, RectangleShape)
                            .clickable(onClick = onCallIconClick),
                        contentAlignment = Alignment.Center,
                    ) {
                        Icon(painter = painterResource(2131232087), contentDescription = null, tint = Palette.foreground)
                    }
                    // Keyed like the icon's lambda, so a change of ride gives both targets the new
                    // phone.
                    val onCallLabelClick = remember(onCallClick, ride) { { onCallClick(driver.phone) } }
                    Box(
                        modifier = Modifier.padding(top = 3.dp)
                            .heightIn(min = 40.dp)
                            .widthIn(min = avatarSize)
                            .clip(RoundedCornerShape(smallSpacing))
                            .clickable(onClick = onCallLabelClick),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The label is resolved through the same resolver as the title, so it
                        // follows the loaded texts.
                        SubscriptionText(
                            text = resolveString(strings, "taxi.ride.call"),
                            modifier = Modifier.padding(start = smallSpacing, end = smallSpacing),
                            color = Palette.foreground,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                            lineHeight = 19.sp,
                            maxLines = 1,
                        )
                    }
                }
            }
            // It matches the first weighted spacer, so the free width splits evenly on both sides.
            Spacer(Modifier.weight(1f, true))
        }
        Spacer(Modifier.height(7.dp))
        // placeWaypoints must hold at least one place, because first() and last() throw on an
        // empty list. With a single place, the pick-up and destination rows both show its title.
        val places = ride.placeWaypoints
        // The pick-up is the first place and the destination the last; the destination's divider
        // is drawn only while the cancel button follows it.
        RideScreens.showIconMessage(2131231393, places.first().title)
        // The cancel branch, the destination divider and the bottom spacing choice all come from
        // this one flag. DriverArrived therefore shows the call button but no cancel.
        val accepted = status == RideStatus.RideAccepted
        RideScreens.showIconMessage(2131231391, places.last().title, accepted)
        if (accepted) {
            val cancelVerticalPadding = 4.dp
            val cancelCorner = 16.dp
            Spacer(Modifier.height(cancelVerticalPadding))
            // Remembered on onCancel alone, since the cancel needs nothing from the ride.
            val onCancelClick = remember(onCancel) { { onCancel() } }
            // The outer 8 dp padding comes before the clip, so the rounded ripple is inset from
            // the card's edges. The inner 16 dp and 4 dp padding then places the label inside that
            // ripple.
            Box(
                modifier = Modifier.heightIn(min = 48.dp)
                    .padding(start = smallSpacing, end = smallSpacing)
                    .clip(RoundedCornerShape(cancelCorner))
                    .clickable(onClick = onCancelClick)
                    .padding(start = cancelCorner, top = cancelVerticalPadding, end = cancelCorner, bottom = cancelVerticalPadding)
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart,
            ) {
                SubscriptionText(
                    text = resolveString(strings, "taxi.ride.cancel"),
                    color = Palette.foreground,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 20.sp,
                    maxLines = 1,
                )
            }
            // navigationBarsPadding adds the system navigation bar inset, and the extra 1 dp keeps
            // the cancel button near the bottom edge.
            Spacer(Modifier.navigationBarsPadding().height(thinSpacing))
        } else {
            // Without the cancel button, the card ends 24 dp above the navigation bar inset.
            Spacer(Modifier.navigationBarsPadding().height(horizontalPadding))
        }
    }
}
