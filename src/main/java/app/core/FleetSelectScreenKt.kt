/*
 * Builds the fleet-selection screen from view-model state. FleetSelectScreen collects the
 * navigator, session and preference flows, then uses the control-flow argument to choose which
 * fleet list and which stored fleet id to show. It passes these, with the view model's click
 * handlers, to FleetSelectContent, which draws them on a full-screen white surface. The screen
 * also sets the system bars, and small helpers below pack two ints into a long and wrap Compose
 * text-style functions.
 */
package app.core

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.foundation.layout.fillMaxSize
import app.functions.UnexpectedBranchException
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.StringResolver
import androidx.compose.ui.text.TextStyle
import app.ui.util.SystemBarsEffect
import app.ui.modifier.consumeClicks
import androidx.compose.ui.text.lerp
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.LayoutDirection
import fleet.onBackButtonClick
import fleet.onFleetSelect
import fleet.onJoinWithCodeClick
import fleet.FleetSelectViewModel

@Composable
internal fun FleetSelectScreen(
    viewModel: FleetSelectViewModel = hiltViewModel()
) {
    val navigatorState = viewModel.navigator.observe().collectAsState()
    val sessionState = viewModel.session.collectAsState()
    // With initial = null, currentFleet stays null until the preference flow first emits.
    val emptyPreferences = viewModel.flow.collectAsState(initial = null)

    val screenType = navigatorState.value

    // Only "SHARING" and "RENTAL" produce a list, so any other control flow shows null fleets.
    val fleets = if (viewModel.args.controlFlow == "SHARING") {
        sessionState.value?.fleets
    } else if (viewModel.args.controlFlow == "RENTAL") {
        sessionState.value?.rentalFleets
    } else {
        null
    }

    // This uses the same branching as fleets, so the highlighted id always comes from the same
    // mode as the list.
    val currentFleet = if (viewModel.args.controlFlow == "SHARING") {
        emptyPreferences.value?.userFleetId
    } else if (viewModel.args.controlFlow == "RENTAL") {
        emptyPreferences.value?.rentalFleetId
    } else {
        null
    }

    FleetSelectContent(
        screenType = screenType,
        fleets = fleets,
        currentFleet = currentFleet,
        onBackButtonClick = viewModel::onBackButtonClick,
        onFleetSelect = { fleetId ->
            viewModel.onFleetSelect(fleetId)
        },
        onJoinWithCodeClick = viewModel::onJoinWithCodeClick
    )

    SystemBarsEffect(
        statusBarColor = Color.Transparent,
        isLight = true,
        false,
        null
    )
    SystemBarsEffect()
}

@Composable
fun FleetSelectContent(
    screenType: StringResolver,
    fleets: List<*>?,
    currentFleet: Int?,
    onBackButtonClick: () -> Unit,
    onFleetSelect: (Int) -> Unit,
    onJoinWithCodeClick: () -> Unit
) {
    val color = Color.White
    Surface(
        modifier = Modifier.fillMaxSize().consumeClicks(),
        color = color
    ) {
        FleetListContent(screenType, onBackButtonClick, fleets, currentFleet, onJoinWithCodeClick, onFleetSelect)
    }
}

// Packs two ints into one long, the first one in the high 32 bits.
fun packInts(i: Int, i2: Int): Long {
    // The mask stops a negative i2 from sign-extending over i, so packInts(1, -1) gives
    // 0x00000001FFFFFFFF.
    return (i2.toLong() and 4294967295L) or (i.toLong() shl 32)
}

fun unpackInts(j: Long): Long {
    // This splits j into its high and low ints and packs them again, so the result equals j.
    return packInts((j shr 32).toInt(), (j and 4294967295L).toInt())
}

fun lerpTextStyle(start: TextStyle, stop: TextStyle, fraction: Float): TextStyle {
    // Compose's interpolation of the span and paragraph styles.
    return lerp(start, stop, fraction)
}

fun applyLayoutDirection(textStyle: TextStyle, layoutDirection: LayoutDirection): TextStyle {
    // Compose's resolution of the unset attributes, the text direction included.
    return resolveDefaults(textStyle, layoutDirection)
}
