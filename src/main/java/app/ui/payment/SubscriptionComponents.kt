/*
 * Renders the language picker dialog and the subscription selection cards for the payment screen.
 * LanguageDialog reads state from a Hilt-provided view model, hands it to ListDialog, and sends
 * dismiss and button clicks back to that view model. SubscriptionItem draws one selectable card
 * whose colors follow its selection flag. The card ends with SubscriptionDetails, which builds a
 * styled text line with inline vehicle-type icons. SubscriptionRow hosts SubscriptionItemContent
 * in a column and owns its expanded flag, switching between a fixed height and the column's
 * remaining space.
 */
package app.ui.payment

import app.language.LanguageViewModel
import app.ui.StringResolver
import app.ui.util.resolveString
import app.subscription.SubscriptionItemContent
import app.profile.ListDialog
import app.ui.components.DescriptionText
import app.ui.components.SubscriptionTitle
import app.ui.components.VehicleTypeIcon
import app.ui.modifier.clickableArea
import app.theme.LocalAppColors
import app.theme2.Palette
import tormevan.rider.data.subscription.Subscription
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel

@Composable
fun LanguageDialog(languageViewModel: LanguageViewModel = hiltViewModel()){
    // The UI state is read through .value at each use, so every field is re-read on recomposition;
    // userData is delegated and drives the localized labels below.
    val state = languageViewModel.uiState.collectAsState()
    val userData by languageViewModel.userService.observe().collectAsState()

    // Labels are resolved by key from the observed user data, so they refresh whenever that data
    // emits again.
    val titleAlert = userData.resolveString("profile.option.language")
    val confirmText = userData.resolveString("profile.language.save")
    val dismissText = userData.resolveString("profile.language.close")
    // The single button is labeled save while the view model reports showSaveButton and close
    // otherwise; in both cases the click goes to onButtonClick.
    ListDialog(
        onDismissRequest = languageViewModel::onDismissRequest,
        title = titleAlert,
        languages = state.value.languages,
        selectedLanguageCode = state.value.selectedLanguageCode,
        buttonText = if (state.value.showSaveButton) confirmText else dismissText,
        onButtonClick = languageViewModel::onButtonClick,
        saveButtonLoading = state.value.saveButtonLoading,
        loading = state.value.loading
    )
}


@Composable
fun SubscriptionItem(
    subscription: Subscription,
    selected: Boolean,
    onClick: () -> Unit,
    locale: String,
    localizationManager: StringResolver
) {
    val shape = RoundedCornerShape(20)
    val colors = LocalAppColors.current
    // The selected card uses the theme primary color for its border, title, description and text
    // lines, and an unselected card uses Palette.paper.
    val backgroundColor = if (selected) {
        colors.primary
    } else {
        Palette.paper
    }

    // The fill is primary at 4% alpha when selected, which puts a faint tint behind the primary
    // border, and Palette.mint otherwise.
    val containerColor = if (selected) {
        colors.primary.copy(alpha = 0.04f)
    } else {
        Palette.mint
    }

    // Modifier order matters here. The first padding is a margin outside the card. Clip comes
    // before background, border and clickableArea, so the fill and the touch area follow the
    // rounded corners. The last padding insets the content.
    Column(
        modifier = Modifier
            .padding(horizontal = 24.dp, vertical = 6.dp)
            .clip(shape)
            .background(containerColor)
            .border(1.dp, backgroundColor, shape)
            .clickableArea { onClick() }
            .padding(start = 19.dp, top = 16.dp, end = 16.dp, bottom = 25.dp)
    ) {
        BoxWithConstraints {
            SubscriptionTitle(subscription, backgroundColor)
        }
        val description = subscription.description
        // The description block appears only when the subscription has one; otherwise the price
        // line follows the title directly.
        if (description != null) {
            DescriptionText(description, backgroundColor, Modifier.padding(top = 8.dp), 2)
        }
        // Only the price is bold. For example, locale "Price" and a price that prints as 9.99 give
        // "Price: 9.99" with 9.99 in bold.
        val priceText = buildAnnotatedString {
            append("$locale: ")
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                append(subscription.price.toString())
            }
        }
        Text(
            text = priceText,
            modifier = Modifier.padding(top = 12.dp),
            color = backgroundColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 14.sp
        )
        // The details reuse the same selection color, so the whole card stays in one tint.
        SubscriptionDetails(subscription, localizationManager, backgroundColor)
    }
}




/**
 * For example, a daily plan with types SCOOTER and BIKE reads as the daily title, a colon, the
 * bold dailyFormatted text, a bullet, and then the two icons separated by three spaces.
 */
@Composable
fun SubscriptionDetails(
    subscription: Subscription,
    localizationManager: StringResolver,
    backgroundColor: Color
) {
    // This is cached per resolver and subscription. Color is not a key because Text applies it
    // when drawing.
    val vehicleTypeText = remember(localizationManager, subscription) {
        buildAnnotatedString {
            if (subscription.daily) {
                append(localizationManager.resolve("subscription.daily.title"))
            } else {
                append(localizationManager.resolve("subscription.includes"))
            }

            append(": ")

            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                append(subscription.dailyFormatted)
            }

            if (subscription.vehicleTypes.isNotEmpty()) {
                append(" \u2022 ")
                // Each type is appended as inline content whose id is the type string itself, so
                // it must match a key in inlineContent below or no icon is drawn for it.
                subscription.vehicleTypes.forEachIndexed { index, vehicleType ->
                    if (index > 0) {
                        append("   ")
                    }
                    appendInlineContent(vehicleType, "\uFFFD")
                }
            }
        }
    }

    // backgroundColor is a key because the icon tint is captured inside each content lambda;
    // without it, a cached map would keep drawing the old color.
    val inlineContent = remember(subscription.vehicleTypes, backgroundColor) {
        val map = mutableMapOf<String, InlineTextContent>()
        for (vehicleType in subscription.vehicleTypes) {
            // Icon placeholder size (width to height) per vehicle type
            val (width, height) = when (vehicleType) {
                "SCOOTER" -> 15 to 14
                "E_MOTORCYCLE", "BIKE", "MOTORCYCLE", "E_BIKE" -> 21 to 14
                "E_MOPED", "CAR", "E_CAR", "MOPED", "E_GOLF_CART", "GOLF_CART" -> 17 to 14
                "E_MOBILITY_VEHICLE", "MOBILITY_VEHICLE", "E_FORKLIFT", "FORKLIFT" -> 15 to 14
                "VAN", "E_VAN" -> 22 to 14
                "BOAT", "E_BOAT" -> 22 to 11
                "CARGO_BIKE", "CARGO_E_BIKE" -> 20 to 14
                else -> 14 to 14
            }
            // Sizes are in sp, so the icons scale with the font size, and unlisted types fall back
            // to 14 by 14. A repeated type overwrites its single entry, and every occurrence in
            // the text draws that icon.
            map[vehicleType] = InlineTextContent(
                Placeholder(width.sp, height.sp, PlaceholderVerticalAlign.AboveBaseline)
            ) {
                VehicleTypeIcon(backgroundColor, vehicleType)
            }
        }
        map.toMap()
    }

    // The color here tints only the characters; the icons take their color from the inline content
    // map.
    Text(
        text = vehicleTypeText,
        modifier = Modifier.padding(top = 4.dp),
        color = backgroundColor,
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        lineHeight = 20.sp,
        inlineContent = inlineContent
    )
}

/**
 * The function is declared on ColumnScope because the collapsed layout uses weight, which is
 * available only inside a Column.
 */
@Composable
fun ColumnScope.SubscriptionRow(localizationManager : StringResolver,
    subscriptions: List<Subscription>,
    subscription: Subscription?,
    onSelect: (Subscription) -> Unit
) {
    val expandedHeight = 200.dp
    // Expansion state lives here rather than in the child, and SubscriptionItemContent changes it
    // only through onExpandedChange.
    var expanded by remember {
        mutableStateOf(false)
    }


    // When expanded, the row takes a fixed 200dp, the same value passed down as expandedHeight.
    // When collapsed, it takes the column's leftover space by weight 1, at full width.
    val modifier = if (expanded) {
        Modifier
            .height(expandedHeight)
    } else {
        Modifier
            .weight(1f)
            .fillMaxWidth()
    }

    BoxWithConstraints(modifier = modifier) {
        SubscriptionItemContent(
            expanded = expanded,
            onExpandedChange = { expanded = it },
            expandedHeight = expandedHeight,
            localizationManager = localizationManager,
            subscription = subscription,
            subscriptions = subscriptions,
            onSelect = onSelect
        )
    }
}
