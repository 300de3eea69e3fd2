/*
 * Shows a customer's upcoming bookings with Compose. bookingsScreen gets a BookingsViewModel,
 * either the one passed in or one from Hilt. It collects the view model's shared state and passes
 * each new value back to onStateChanged along with the caller's onEvent callback. It then renders
 * upcomingBookingsContent, which casts the result to the success type. If that result has
 * bookings, they are listed as rentalCard items above a pinned create-booking panel. Otherwise the
 * screen shows a loading indicator, or an image when the list is empty. User actions only leave
 * through onEvent as BookingsEvent values, so the screen never changes booking state itself.
 */
@file:JvmName("RentalScreens2")

package app.ui.payment

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.rental.UpcomingBookingsResult as ApiResponse
import app.booking.BookingEvent as BookingsEvent
import app.booking.MaxBookingsReached
import app.booking.NavigateUpcoming
import app.booking.SelectBooking
import app.booking.StartLoading
import app.booking.BookingsViewModel
import app.theme.LocalAppColors as LocalBrandColors
import app.theme2.Palette
import app.ui.components.LoadingIndicator
import app.ui.components.SubscriptionText
import app.ui.components.ComponentFactory.Companion.buildPanel
import app.ui.components.TimeFormatUtils
import androidx.compose.runtime.currentComposer
import app.ui.components2.WeightedButton
import app.ui.util.PreviewDarkSystemBars
import app.ui.util.StatusBarEffect
import app.navigation.LocalNavigator
import app.theme.Dimens
import app.ui.components.BottomScrollShadow as ScrollEffect
import format.FormatDate
import androidx.compose.foundation.layout.navigationBarsPadding
import app.ui.image.RemoteImage
import app.ui.modifier.consumeClicks
import tormevan.app.R
import tormevan.rider.data.rent.Rental
import tormevan.rider.data.rent.UpcomingBookingsResponseSuccess
import settings.LocalSettings
import java.time.LocalDateTime

/**
 * Full-width pill-shaped panel; RoundedCornerShape(50) rounds each corner by 50 percent of the
 * shorter side. Both branches of upcomingBookingsContent use it and differ only in which event
 * onCreateBooking sends.
 */
@Composable
fun createBookingButton(
    onCreateBooking: () -> Unit,
) {
    val navigationLocality = LocalNavigator.current
    // The localized label is looked up again only when a different navigator instance is provided,
    // not on every recomposition.
    val bookNowTxt = remember(navigationLocality) { navigationLocality.getString("create.new.booking") }
    buildPanel(
        label = bookNowTxt,
        modifier = Modifier.fillMaxWidth(1f).padding(
            start = 24.dp, top = 24.dp, end = 24.dp, bottom = Dimens.buttonBottomPadding
        ),
        onClick = onCreateBooking,
        shape = RoundedCornerShape(50),
    )
}

/**
 * Card for one rental. A rental whose status is exactly "RIDE" gets a primary-colored border and a
 * 4 percent primary tint. Every other status gets a peach border on white. The click handler sits
 * on a background layer sized to the card and drawn beneath the content column.
 */
@Composable
fun rentalCard(rental: Rental, onClick: () -> Unit) {
    val appSettings = LocalSettings.current
    val navigationLocality = LocalNavigator.current
    // Keyed on the Rental value, so the highlight is recomputed only when a rental that is not
    // equal to the old one is passed in.
    val showBottomContent = remember(rental) { rental.status == "RIDE" }
    Box(
        modifier = Modifier.clip(RoundedCornerShape(12.dp)).border(
            width = 1.dp,
            color = if (showBottomContent) LocalBrandColors.current.primary else Palette.peach,
            shape = RoundedCornerShape(12.dp)
        ).fillMaxWidth(1f)
    ) {
        // Clickable, tinted layer behind the card content
        Box(
            modifier = Modifier.matchParentSize().clickable { onClick() }.background(
                if (showBottomContent) LocalBrandColors.current.primary.copy(alpha = 0.04f)
                else Color.White
            )
        )
        Column {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)
            ) {
                RemoteImage(
                    url = rental.vehicleModel.imageUrl,
                    modifier = Modifier.width(100.dp).height(55.dp),
                    contentDescription = null
                )
                Column(
                    modifier = Modifier.padding(start = 12.dp)
                ) {
                    SubscriptionText(
                        text = rental.vehicleModel.name,
                        color = Palette.navy,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W600,
                        lineHeight = 19.sp,
                        modifier = Modifier.fillMaxWidth(1f),
                        maxLines = 1
                    )
                    // Extras are joined with a spaced bullet, so ["GPS", "Child seat"] becomes
                    // "GPS • Child seat". An empty list drops this line, and only the model name
                    // shows beside the image.
                    if (rental.vehicleModel.extras.isNotEmpty()) {
                        SubscriptionText(
                            text = rental.vehicleModel.extras.joinToString(" \u2022 "),
                            color = Palette.mint,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.W200,
                            lineHeight = 16.sp,
                            modifier = Modifier.fillMaxWidth(1f),
                            maxLines = 1
                        )
                    }
                }
            }
            HorizontalDivider(
                color = Palette.grayLine,
                modifier = Modifier.padding(
                    start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp
                ),
            )
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.padding(start = 16.dp, end = 16.dp)
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_point),
                    contentDescription = null,
                    tint = Palette.mint,
                )
                // A null pickup zone title shows empty text, but the pin icon and the row still
                // take up space.
                SubscriptionText(
                    text = rental.pickupZoneTitle ?: "",
                    color = Palette.mint,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W500,
                    lineHeight = 16.sp,
                    modifier = Modifier.then(
                        Modifier.padding(start = 6.dp)
                    ).then(Modifier.weight(1f, true)),
                    maxLines = 1
                )
            }
            Spacer(modifier = Modifier.height(6.dp))
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.padding(start = 16.dp, end = 16.dp)
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_clock),
                    contentDescription = null,
                    tint = Palette.mint,
                )
                // Read from the composer on each composition. A change in the device's 12/24-hour
                // preference re-keys both remembered time strings below.
                val use24HourFormat = TimeFormatUtils.rememberIs24HourFormat(currentComposer)
                // pickupDate goes through LocalDateTime.parse, so it must be ISO-8601 local
                // date-time text with no offset. Any other text throws DateTimeParseException
                // during composition. While settings are null nothing is parsed and the result is
                // empty. The time zone is a key, so a zone change reformats the text.
                val pickupTime = remember(
                    rental.pickupDate,
                    use24HourFormat,
                    appSettings?.timeZone
                ) {
                    if (appSettings == null) ""
                    else FormatDate(
                        localDateTime = LocalDateTime.parse(rental.pickupDate),
                        strRes = navigationLocality,
                        use24HourFormat = use24HourFormat,
                        timeZoneId = appSettings.timeZone
                    )
                }
                // Same rules as the pickup time, applied to returnDate; the when form behaves the
                // same as the if/else above.
                val arrivalTime = remember(
                    rental.returnDate,
                    use24HourFormat,
                    appSettings?.timeZone
                ) {
                    when (appSettings) {
                        null -> ""
                        else -> FormatDate(
                            localDateTime = LocalDateTime.parse(rental.returnDate),
                            strRes = navigationLocality,
                            use24HourFormat = use24HourFormat,
                            timeZoneId = appSettings.timeZone
                        )
                    }
                }
                // If settings are missing, both parts are empty and the row shows " - " rather
                // than nothing.
                val formattedTime = remember(pickupTime, arrivalTime) {
                    "$pickupTime - $arrivalTime"
                }
                SubscriptionText(
                    text = formattedTime,
                    color = Palette.mint,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W500,
                    lineHeight = 16.sp,
                    modifier = Modifier.then(
                        Modifier.padding(start = 6.dp)
                    ).then(Modifier.weight(1f, true)),
                    maxLines = 1
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/**
 * Entry composable for the bookings route. It connects the view model's state to the UI and to the
 * caller's event handler.
 */
@Composable
fun bookingsScreen(
    viewModel: BookingsViewModel?,
    onEvent: (BookingsEvent) -> Unit
) {
    // The route's content passes null: the view model then comes from the entry's store.
    val viewModel = viewModel ?: hiltViewModel<BookingsViewModel>()
    // Recomposes whenever the view model's state stream gives a new value.
    val bookingsSharedState by viewModel.bookingsSharedState.collectAsState()

    // The effect restarts only when the state is not equal to the previous one, and it cancels any
    // run still in progress. Each new state is handed to the view model together with onEvent, so
    // the view model can turn a state into navigation or other events.
    LaunchedEffect(bookingsSharedState) {
        viewModel.onStateChanged(bookingsSharedState, onEvent)
    }

    // White surface filling the screen; the booking content is drawn inside it.
    Surface(
        color = Color.White,
        modifier = Modifier.fillMaxSize().consumeClicks()
    ) {
        upcomingBookingsContent(
            bookingsStatusContent = bookingsSharedState,
            onEvent = onEvent
        )
    }
    // These two system-bar calls run on every composition of the screen, after the surface is
    // emitted.
    PreviewDarkSystemBars(statusBarColor = Color.Transparent, lightStatusBars = true)
    StatusBarEffect()
}

/**
 * Chooses between the booking list and the loading or empty layout based on the current result.
 * Every interaction is sent as a BookingsEvent through onEvent.
 */
@Composable
fun upcomingBookingsContent(
    bookingsStatusContent: ApiResponse?, onEvent: (BookingsEvent) -> Unit
) {
    val navigationLocality = LocalNavigator.current
    // Safe cast: any value that is not the success type, including null, becomes null. The null
    // value selects the loading indicator below.
    val bookingsSharedModel = bookingsStatusContent as? UpcomingBookingsResponseSuccess
    Column {
        val title = remember(navigationLocality) { navigationLocality.getString("upcoming.bookings") }
        // Header button that always shows as not loading; tapping it emits NavigateUpcoming.
        WeightedButton(
            onClick = { onEvent(NavigateUpcoming) },
            buttonText = title,
            isLoading = false,
        )
        // The list layout is used only for a success result with at least one booking. Otherwise
        // the scrollable fallback below is shown.
        if (bookingsSharedModel != null && bookingsSharedModel.bookings.isNotEmpty()) {
            Box {
                val listState = rememberLazyListState()
                Column {
                    // weight(1f) gives the list the height left over after the bottom panel, so
                    // the create-booking button stays pinned beneath the list.
                    LazyColumn(
                        modifier = Modifier.weight(1f),
                        state = listState,
                        contentPadding = PaddingValues(
                            start = 24.dp,
                            top = 12.dp,
                            end = 24.dp,
                            bottom = 12.dp
                        ),
                        verticalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        // Each item wraps a rental. The card shows only the inner rental, but a
                        // click sends the whole item plus the success result's addons in
                        // SelectBooking.
                        items(bookingsSharedModel.bookings) { rental ->
                            rentalCard(
                                rental = rental.rental,
                                onClick = { onEvent(SelectBooking(rental, bookingsSharedModel.addons)) }
                            )
                        }
                    }

                    // The shadow is applied before the clip, so the elevation is drawn around the
                    // rounded 24dp shape. The shadow is toggled by listState.canScrollBackward on each
                    // recomposition.
                    Column(
                        modifier = (if (listState.canScrollBackward) Modifier.shadow(24.dp) else Modifier)
                            .clip(RoundedCornerShape(24.dp))
                            .fillMaxWidth(1f)
                            .background(Color.White)
                            .navigationBarsPadding()
                    ) {
                        // In this branch bookingsSharedModel is non-null, so the result depends
                        // only on the flag. The flag being true sends MaxBookingsReached, and
                        // false sends StartLoading.
                        createBookingButton(onCreateBooking = { onEvent(if (bookingsSharedModel?.multipleBookingMaxCountReached == true) MaxBookingsReached else StartLoading) })
                    }
                }
                // Drawn over the list inside the Box and shown while there is more content below
                // to scroll to.
                ScrollEffect(visible = listState.canScrollForward)
            }
        } else {
            // Fallback for a result that is not a success and for a success with no bookings; the
            // content scrolls as one column.
            Box {
                val scrollState = rememberScrollState()
                Column(
                    modifier = Modifier.fillMaxSize().verticalScroll(scrollState).navigationBarsPadding()
                ) {
                    // A null model means no success result has arrived yet, so a loading indicator
                    // takes the place of the empty-state artwork.
                    if (bookingsSharedModel == null) {
                        LoadingIndicator()
                    } else {
                        Spacer(modifier = Modifier.weight(1f))
                        Box(
                            modifier = Modifier.fillMaxWidth(1f),
                            contentAlignment = Alignment.Center,
                        ) {
                            // Decorative artwork (no content description) at a fixed 200dp width,
                            // placed between two weighted spacers.
                            Image(
                                painter = painterResource(R.drawable.img_en_black_1),
                                contentDescription = null,
                                modifier = Modifier.width(200.dp),
                                alignment = Alignment.Center
                            )
                        }
                        Spacer(modifier = Modifier.weight(1f))
                    }
                    // While loading, bookingsSharedModel is null, so the safe call yields null and
                    // "== true" is false. The button therefore sends StartLoading until a success
                    // result reports that the maximum has been reached.
                    createBookingButton(onCreateBooking = { onEvent(if (bookingsSharedModel?.multipleBookingMaxCountReached == true) MaxBookingsReached else StartLoading) })
                }
                // Same bottom shadow as in the list branch, but driven by this column's scroll
                // state.
                ScrollEffect(visible = scrollState.canScrollForward)
            }
        }
    }
}
