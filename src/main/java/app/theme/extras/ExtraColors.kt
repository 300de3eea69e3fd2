package app.theme.extras

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * The brand colors of the rider settings that the Material roles don't cover: text and icons, the
 * side menu, the zone badge and the map's bars, buttons and pins. [Color.Unspecified] marks a
 * color that the settings don't set.
 */
@Immutable
data class ExtraColors(
    val text: Color,
    val icon: Color,
    val sidebarIcon: Color,
    val sidebarShareButtonBackground: Color,
    val sidebarShareButtonText: Color,
    val sidebarText: Color,
    val sidebarBackground: Color,
    val sidebarPoweredByText: Color,
    val zoneBadgeBackground: Color,
    val zoneBadgeText: Color,
    val mapTopBarReservationBackground: Color,
    val mapTopBarAddBalanceBackground: Color,
    val mapSideButtonsBackground: Color,
    val mapSideButtonsIcon: Color,
    val scanToRideButtonBackground: Color,
    val scanToRideButtonIcon: Color,
    val mapUserPin: Color,
    val activeMapFilter: Color,
)
