/*
 * Builds the app's side menu drawer and a camera-access alert with Jetpack Compose. MenuScreen
 * collects the strings, remote config, user and preference flows from its view model and maps them
 * into plain values and click lambdas for MenuContent. MenuContent is a stateless layout of a
 * status-bar scrim, ProfileHeader, MenuItem rows and an optional FreeRidesButton. Each click
 * lambda hands onMenuClosed, and for some rows the current service id, back to the view model.
 * CameraAccessAlert stands alone and reads its texts and confirm-button flag from a FlowViewModel.
 */
@file:JvmName("MenuComposables")

package app.core

import app.ui.payment.AndroidUtils
import androidx.compose.ui.platform.LocalContext
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import androidx.hilt.navigation.compose.hiltViewModel
import app.core2.InfoText
import flow.FlowRepository as FlowViewModel
import app.location.settings.LocationPermissionViewModel
import app.ui.components.AlertDialog
import app.ui.StringResolver
import app.ui.image.RemoteImage
import app.ui.modifier.singleClickable
import app.ui.palette.paletteColors
import app.theme.LocalAppColors as LocalColors
import app.ui.util.resolveString
import tormevan.rider.R
import tormevan.rider.data.user.Fleet

/**
 * Camera access permission dialog.
 *
 * The confirm button shows "Settings" when the view model's flag is set, otherwise "OK".
 *
 * @param onDismiss Callback for the dismiss button
 * @param onDialogSetting Callback for the confirm button, receives the current flag value
 * @param viewModel Injected FlowViewModel
 */
@Composable
fun CameraAccessAlert(
    onDismiss: () -> Unit,
    onDialogSetting: (Boolean) -> Unit,
    viewModel: FlowViewModel?
) {
    // A non-null argument is used as is; only when the caller passes null does hiltViewModel
    // supply the instance from the current owner.
    val viewModel = viewModel ?: hiltViewModel<FlowViewModel>()
    // collectAsState makes the dialog recompose whenever the resolver emits, so every label below
    // follows the latest text resolution.
    val textResolution by viewModel.textResolution.observe().collectAsState()

    val dialogTitle = resolveString(textResolution, "alert.camera.access.title")
    val dialogText =
        resolveString(textResolution, "alert.camera.access.description")
    val dismissBtnText = resolveString(textResolution, "prompt_cancel")
    val settingsBtnText = resolveString(textResolution, "action_settings")
    val okBtnText = resolveString(textResolution, "alert.ok")
    // The same collected flag picks the confirm label and is passed to onDialogSetting, so the
    // callback receives the value behind the label the user saw when tapping.
    val canCancelRide by viewModel.canCancelRide.value.collectAsState()
    val confirmBtnText =
        if (canCancelRide) settingsBtnText
        else okBtnText

    // The icon is given as an emoji string rather than a drawable; the dismiss button only calls
    // onDismiss, while confirm routes through onDialogSetting.
    AlertDialog(
        onDismissRequest = onDismiss,
        icon = "⚠️",
        title = dialogTitle,
        text = dialogText,
        dismissButtonText = dismissBtnText,
        confirmButtonText = confirmBtnText,
        confirmAction = { onDialogSetting(canCancelRide) },
    )
}

/**
 * Menu item with icon, title, optional balance badge and optional subtitle.
 *
 * @param modifier Modifier for the menu item
 * @param title Menu item label text
 * @param subtitle Secondary text shown below the title when not empty
 * @param iconId Drawable resource ID
 * @param onClick Click callback
 * @param loyaltyPoints Value whose sign selects the badge color
 * @param categoryName Badge text; the badge is shown only together with [loyaltyPoints]
 */
@Composable
fun MenuItem(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    iconId: Int,
    onClick: () -> Unit,
    loyaltyPoints: Float? = null,
    categoryName: String? = null
) {
    // Palette colors are read once per composition and shared by the icon, title, badge and
    // subtitle.
    val colors = paletteColors()

    // The whole column, subtitle included, is the tap target. heightIn comes before padding, so
    // the 56dp minimum counts the padding: 56 − 16 − 16 leaves 24dp of content, matching the 24dp
    // icon.
    Column(
        modifier = modifier
            .singleClickable { onClick() }
            .fillMaxWidth()
            .heightIn(min = 56.dp)
            .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 16.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painter = painterResource(iconId),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = colors.iconPrimary
            )

            // weight(1f) gives the title all width left after the icon and badge, pushing the
            // badge to the end; with maxLines = 1 a long title is cut instead of wrapping.
            Text(
                text = title,
                modifier = Modifier
                    .padding(start = 12.dp)
                    .weight(1f),
                color = colors.textPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 24.sp,
                maxLines = 1
            )

            // The badge needs both values; either one null hides it. Zero counts as positive, so
            // 0f or 12.5f gets colors.positive and −0.5f gets colors.negative.
            if (loyaltyPoints != null && categoryName != null) {
                val backgroundColor =
                    if (loyaltyPoints >= 0f) colors.positive else colors.negative

                // widthIn(max = 150.dp) caps the badge so a long category name cannot squeeze the
                // weighted title to nothing.
                InfoText(
                    modifier = Modifier
                        .widthIn(max = 150.dp)
                        .padding(start = 8.dp),
                    text = categoryName,
                    backgroundColor = backgroundColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 24.sp
                )
            }
        }

        // An empty string is treated like null, which matters because MenuContent passes "" as the
        // fleet subtitle when no fleet matches.
        if (!subtitle.isNullOrEmpty()) {
            // The 36dp start padding is the 24dp icon plus the title's 12dp padding, so the
            // subtitle lines up under the title text; the −3dp offset pulls it closer to the title
            // row.
            Text(
                text = subtitle,
                modifier = Modifier
                    .padding(start = 36.dp)
                    .offset(y = (-3).dp),
                color = colors.textPrimary.copy(alpha = 0.5f),
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 24.sp,
                maxLines = 1
            )
        }
    }
}

@Composable
fun FreeRidesButton(
    title: String,
    onClick: () -> Unit
) {
    // background comes before navigationBarsPadding, so the primary color also fills the
    // navigation-bar area. clickable comes after it, so only the part above the inset reacts to
    // taps.
    Row(
        modifier = Modifier
            .background(LocalColors.current.primary)
            .navigationBarsPadding()
            .clickable { onClick() }
            .heightIn(min = 55.dp)
            .padding(
                start = 24.dp,
                top = 14.dp,
                end = 24.dp,
                bottom = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val tintColor = LocalColors.current.neutralActive

        // The weighted, centered text is centered in the space left of the arrow, not across the
        // full row width.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = tintColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp,
            maxLines = 1
        )
        Icon(
            painter = painterResource(R.drawable.ic_arrow_forward),
            contentDescription = null,
            tint = tintColor
        )
    }
}

@Composable
fun ProfileHeader(
    userName: String?,
    rating: Int?,
    image: String?
) {
    // There is no bottom padding; MenuContent adds its own spacer below the header.
    Column(
        Modifier
            .padding(start = 24.dp, top = 40.dp, end = 24.dp)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image is shown only with a non-empty URL and a non-null rating. rating is used
        // directly as the height in dp, so 40 gives a 40dp-tall image, and a null rating hides the
        // image even when a URL exists.
        if (image != null && image.isNotEmpty() && rating != null) {
            RemoteImage(
                image,
                Modifier.height(rating.dp)
            )
        }
        // Only null hides the text; an empty string still composes an empty Text with its top
        // padding.
        if (userName != null) {
            Text(
                text = userName,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 5.dp),
                color = LocalColors.current.neutral100,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                lineHeight = 19.sp
            )
        }
    }
}

@Composable
fun MenuContent(
    textResolution: StringResolver,
    onFreeRides: () -> Unit,
    userName: String?,
    rating: Int?,
    image: String?,
    isTagEnabled: Boolean,
    isSubscriptionEnabled: Boolean,
    isLoyaltyEnabled: Boolean,
    walletBalance: Float?,
    loyaltyPoints: String?,
    onWallet: () -> Unit,
    onSubscription: () -> Unit,
    onLoyalty: () -> Unit,
    onRideHistory: () -> Unit,
    onSupport: () -> Unit,
    onProfile: () -> Unit,
    onFleet: () -> Unit,
    fleets: List<Fleet>?,
    selectedFleet: Int?,
    currentServiceId: String?,
) {
    val colors = LocalColors.current

    // The drawer takes 80% of the available width and full height, and the column scrolls when the
    // rows overflow.
    Column(
        modifier = Modifier
            .background(colors.cardBackground)
            .fillMaxWidth(0.8f)
            .fillMaxHeight()
            .verticalScroll(rememberScrollState())
    ) {
        // Status bar area: top inset plus a small margin
        val density = LocalDensity.current
        // The top inset arrives in pixels and is converted with the current density before the 8dp
        // margin is added; for example, 72px at density 3 gives 24dp + 8dp = 32dp.
        val statusBarHeight =
            with(density) { WindowInsets.statusBars.getTop(density).toDp() } + 8.dp
        // A luminance above 0.5 counts as a light card background; white is 1.0, black 0.0.
        val isLightBackground = colors.cardBackground.luminance() > 0.5f
        val view = LocalView.current
        val activity = AndroidUtils.findActivity(LocalContext.current)
        // The value starts as null, so the scrim stays transparent on the first frame until the
        // SideEffect below has read the window's actual icon appearance.
        val lightStatusBarIcons = remember { mutableStateOf<Boolean?>(null) }
        // SideEffect runs after each committed composition. If no activity can be found, it
        // returns early and the state stays null, which keeps the scrim transparent.
        SideEffect {
            val window = activity?.window ?: return@SideEffect
            lightStatusBarIcons.value =
                WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars
        }
        // Darken the status bar area when light icons would sit on a light background
        val scrimColor =
            if (isLightBackground && lightStatusBarIcons.value == false) Color.DarkGray.copy(alpha = 0.4f)
            else Color.Transparent
        // The gradient fades from the scrim color at the top to transparent over exactly the
        // inset-plus-margin height, so only the status-bar area is darkened.
        Box(
            modifier = Modifier
                .background(Brush.verticalGradient(listOf(scrimColor, Color.Transparent)))
                .height(statusBarHeight)
                .fillMaxWidth()
        )

        // Header
        ProfileHeader(
            userName = userName,
            rating = rating,
            image = image
        )

        // Main Menu Items
        Spacer(Modifier.height(45.dp))
        // The wallet row reuses MenuItem's badge. The numeric walletBalance picks the badge color
        // by its sign and the loyaltyPoints string is the badge text, so the badge appears only
        // when both are known.
        MenuItem(
            title = resolveString(textResolution, "menu.wallet"),
            iconId = R.drawable.ic_menu_wallet,
            loyaltyPoints = walletBalance,
            categoryName = loyaltyPoints,
            onClick = onWallet,
        )

        // Only the exact id "SHARING" qualifies; "RENTAL" or any other service hides this row even
        // when the flag is on.
        val showLoyaltyMenu = isLoyaltyEnabled && currentServiceId == "SHARING"
        if (showLoyaltyMenu) {
            MenuItem(
                title = textResolution.getString("menu.loyalty"),
                subtitle = null,
                iconId = R.drawable.ic_menu_loyalty,
                onClick = onLoyalty,
            )
        }

        // The subscription row follows the same rule: its flag must be on and the service must be
        // exactly "SHARING".
        val showSubscription = isSubscriptionEnabled && currentServiceId == "SHARING"
        if (showSubscription) {
            MenuItem(
                title = textResolution.getString("menu.subscription"),
                subtitle = null,
                iconId = R.drawable.ic_subscription,
                onClick = onSubscription,
            )
        }

        // The test tag lets UI tests find this row without relying on its translated title.
        MenuItem(
            title = textResolution.getString("menu.ride.history"),
            subtitle = null,
            iconId = R.drawable.ic_menu_history,
            modifier = Modifier.testTag("menuHistory"),
            onClick = onRideHistory,
        )

        MenuItem(
            title = textResolution.getString("menu.support"),
            subtitle = null,
            iconId = R.drawable.ic_menu_support,
            onClick = onSupport,
        )

        MenuItem(
            title = textResolution.getString("menu.profile"),
            subtitle = null,
            iconId = R.drawable.ic_profile_user_menu,
            onClick = onProfile,
        )

        // The fleet row appears only when there is at least one fleet; a null or empty list hides
        // it.
        if (fleets != null && fleets.isNotEmpty()) {
            // Keyed on both inputs, so the name is looked up again only when the list or the
            // selection changes. No matching id, or a null title, yields "", which MenuItem treats
            // as no subtitle.
            val selectedFleetName = remember(fleets, selectedFleet) {
                fleets.firstOrNull { it.id == selectedFleet }?.title ?: ""
            }
            MenuItem(
                title = textResolution.getString("menu.fleet"),
                subtitle = selectedFleetName,
                iconId = R.drawable.ic_menu_fleet,
                onClick = onFleet,
            )
        }

        Spacer(modifier = Modifier.weight(1f))

        // The free-rides button is the last child of the column and appears only when isTagEnabled
        // is true.
        if (isTagEnabled) {
            FreeRidesButton(
                title = resolveString(textResolution, "get.free.rides"),
                onClick = onFreeRides
            )
        }
    }
}

/**
 * Menu screen wired to its view model.
 *
 * Fleets and the selected fleet are taken for the "SHARING" or "RENTAL" service.
 *
 * @param mainViewModel Menu view model
 * @param onMenuClosed Callback when menu is closed
 * @param menuName Current service id
 */
@Composable
fun MenuScreen(
    mainViewModel: LocationPermissionViewModel,
    onMenuClosed: () -> Unit,
    menuName: String
) {
    // Each flow is collected as Compose state, so any emission from strings, config or user data
    // recomposes the whole menu.
    val textResolution by mainViewModel.strings.observe().collectAsState()
    val remoteConfig by mainViewModel.permissionStore.dataStore.collectAsState()
    val user by mainViewModel.repository.userFlowReader.collectAsState()
    // This flow is collected with an initial null, so until preferences emit, selectedFleet is
    // null and no fleet subtitle is shown.
    val accountState by mainViewModel.settings.appPreferences.collectAsState(initial = null)

    // menuName picks the fleet data: "SHARING" uses fleets and userFleetId, "RENTAL" uses
    // rentalFleets and rentalFleetId, and any other name gives null for both, which hides the
    // fleet row. Every click lambda passes onMenuClosed along, leaving it to the view model when
    // the drawer closes.
    MenuContent(
        textResolution = textResolution,
        onFreeRides = { mainViewModel.onFreeRidesClick(onMenuClosed) },
        userName = remoteConfig?.sidebarPoweredByText,
        rating = remoteConfig?.sidebarLogoHeight,
        image = remoteConfig?.sidebarLogoUrl,
        isTagEnabled = remoteConfig?.isReferralEnabled ?: false,
        isSubscriptionEnabled = remoteConfig?.subscriptionInSidebar ?: false,
        isLoyaltyEnabled = remoteConfig?.loyaltyInSidebar ?: false,
        walletBalance = user?.totalAmountUnformatted,
        loyaltyPoints = user?.totalAmount,
        onWallet = { mainViewModel.onWalletClick(onMenuClosed, menuName) },
        onSubscription = { mainViewModel.onSubscriptionClick(onMenuClosed) },
        onLoyalty = { mainViewModel.onLoyaltyClick(onMenuClosed) },
        onRideHistory = { mainViewModel.onRideHistoryClick(onMenuClosed, menuName) },
        onSupport = { mainViewModel.onSupportClick(onMenuClosed, menuName) },
        onProfile = { mainViewModel.onProfileClick(onMenuClosed) },
        onFleet = { mainViewModel.onFleetClick(onMenuClosed, menuName) },
        fleets = if (menuName == "SHARING") user?.fleets else if (menuName == "RENTAL") user?.rentalFleets else null,
        selectedFleet = if (menuName == "SHARING") accountState?.userFleetId else if (menuName == "RENTAL") accountState?.rentalFleetId else null,
        currentServiceId = menuName,
    )
}
