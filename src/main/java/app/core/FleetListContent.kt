package app.core

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.Dimens
import app.theme.LocalAppColors
import app.ui.StringResolver
import app.ui.components.AppButton
import app.ui.components.BottomScrollShadow
import app.ui.components.ListRow
import app.ui.components.ScreenTopBar
import app.ui.util.resolveString
import tormevan.rider.data.user.Fleet

/**
 * The fleet selection list, the fleet kind (case 3) of the merged content holder
 * app.checkout.BookingViewModel: the "menu.fleet" top bar whose back runs [onBack], then, once both
 * the rider's [fleets] and the chosen fleet's id [selectedId] are known, a scrolling column with
 * a row per fleet (a tap hands the fleet's id to [onFleetSelect], the chosen one carries a check
 * mark) and, pushed to the bottom when the list is short, the "fleet.join.with.code" button that
 * runs [onJoinWithCode]; a shadow at the bottom shows while more of the list lies below.
 */
@Composable
fun FleetListContent(
    strings: StringResolver,
    onBack: () -> Unit,
    fleets: List<*>?,
    selectedId: Int?,
    onJoinWithCode: () -> Unit,
    onFleetSelect: (Int) -> Unit,
) {
    Column {
        ScreenTopBar(title = resolveString(strings, "menu.fleet"), onBack = onBack)
        if (fleets != null && selectedId != null) {
            Box {
                val scrollState = rememberScrollState()
                Column(modifier = Modifier.fillMaxSize().verticalScroll(scrollState).navigationBarsPadding()) {
                    Spacer(Modifier.height(30.dp))
                    for (item in fleets) {
                        val fleet = item as Fleet
                        ListRow(
                            text = fleet.title,
                            onClick = { onFleetSelect(fleet.id) },
                            trailing = {
                                if (fleet.id == selectedId) {
                                    Icon(Icons.Default.Check, contentDescription = null, tint = LocalAppColors.current.accent)
                                }
                            },
                        )
                    }
                    // The leftover height goes here, so the join button sits at the bottom when the
                    // list is short.
                    Spacer(Modifier.weight(1f))
                    AppButton(
                        onClick = onJoinWithCode,
                        modifier = Modifier.fillMaxWidth().padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = Dimens.buttonBottomPadding),
                        text = resolveString(strings, "fleet.join.with.code"),
                    )
                }
                BottomScrollShadow(scrollState.canScrollForward)
            }
        }
    }
}
