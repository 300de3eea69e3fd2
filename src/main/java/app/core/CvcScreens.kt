/*
 * Provides Compose pieces for a CVC confirmation flow: a confirm button, a section label, a header
 * row with a close icon, a card image header and a CVC info bottom sheet, plus a lifecycle hook
 * for audio permission and a route builder. CvcInfoSheet draws a drag handle and passes its body
 * to BottomSheetContent. BottomSheetContent hands the open flag, title, target and change callback
 * to CvcInfoContent inside a card container. ImageHeader reads the holder's uiState flow as state,
 * so the card image recomposes on each emission. buildRoute serialises BelmeTraArgs to JSON with
 * Moshi and embeds it in a route string with single-top navigation options.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavOptions
import app.navigation.NavigationRequest
import app.payment.ui.CardImage
import app.payment.ui.CardNumberStateHolder
import app.payment.ui.CardNumberValidation
import app.payment.ui.CvcInfoContent
import app.payment.ui.PrimaryButton
import app.ui.card.CardContainer
import app.ui.common.HeaderIcon
import com.squareup.moshi.Moshi
import java.net.URLEncoder
import permission.AudioPermissionState
import permission.ObserveResumeObserver
import tormevan.app.ui.screens.belmetra.BelmeTraArgs

@Composable
fun ConfirmCvcScreen(
    isConfirmEnabled: Boolean,
    onConfirmClicked: () -> Unit
) {
    // The test tag on the wrapping Box lets UI tests find the button area, and the padding of 32
    // dp above and 20 dp below separates it from the content around it.
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(top = 32.dp, bottom = 20.dp)
                .testTag("CVC_CONFIRM"),
        contentAlignment = Alignment.Center
    ) {
        PrimaryButton(
            stringResource(2132018233),
            false,
            isConfirmEnabled,
            onClick = { onConfirmClicked() }
        )
    }
}

@Composable
fun CvcInfoSheet(
    cvcTitle: String,
    cvcInfoOpen: Boolean,
    cvcInfoSheetTarget: CardNumberValidation,
    onCvcInfoSheetChanged: (CardNumberValidation) -> Unit,
) {
    // The handle tint follows the theme: white at 7.5% opacity on dark and black at 7.5% on light,
    // so it shows faintly against either background.
    val handleColor =
        if (isDarkTheme()) Color.White.copy(alpha = 0.075f) else Color.Black.copy(alpha = 0.075f)
    // The requester is remembered so that the same instance survives recomposition and stays
    // attached to the Column below.
    val focusRequester = remember { FocusRequester() }
    // Focus is only requested outside of previews
    if (!LocalInspectionMode.current) {
        // Because it is keyed on Unit, the effect runs once when the sheet enters composition and
        // moves focus into the sheet's Column.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
    }
    BottomSheetSurface {
        Column(modifier = Modifier.Companion.focusRequester(focusRequester)) {
            // The drag handle is a 64 by 4 dp bar. Its 999 dp corner radius is far above half the
            // height, so both ends come out fully rounded.
            Box(
                modifier = Modifier.Companion
                    .align(Alignment.Companion.CenterHorizontally)
                    .padding(top = 10.dp)
                    .width(64.dp)
                    .height(4.dp)
                    .background(
                        color = handleColor,
                        shape = RoundedCornerShape(999.dp)
                    )
            )
            BottomSheetContent(
                cvcTitle = cvcTitle,
                cvcInfoOpen = cvcInfoOpen,
                cvcInfoSheetTarget = cvcInfoSheetTarget,
                onCvcInfoSheetChanged = onCvcInfoSheetChanged
            )
        }
    }

}

@Composable
fun ImageHeader(holder: CardNumberStateHolder) {
    // collectAsState keeps its subscription while this composable is in composition. Reading
    // state.value below makes the card image recompose each time uiState emits.
    val state = holder.uiState.collectAsState()
    CardContainer {
        CardImage(holder = holder, state = state.value)
    }
}

@Composable
fun BottomSheetContent(
    cvcTitle: String,
    cvcInfoOpen: Boolean,
    cvcInfoSheetTarget: CardNumberValidation,
    onCvcInfoSheetChanged: (CardNumberValidation) -> Unit
) {
    CardContainer {
        CvcInfoContent(cvcInfoOpen, onCvcInfoSheetChanged, cvcTitle, cvcInfoSheetTarget)
    }
}

@Composable
fun ConfirmCvcLabel() {
    SectionTitle(
        text = stringResource(2132018234),
        modifier = Modifier.Companion
            .padding(bottom = 16.dp)
            .testTag("TEST_TAG_CONFIRM_CVC")
    )
}

@Composable
fun ConfirmActionRow(
    isConfirmEnabled: Boolean,
    onConfirmClicked: () -> Unit
) {
    Row(
        modifier = Modifier.Companion
            .padding(top = 16.dp)
            .height(32.dp)
    ) {
        // The header icon appears only while confirmation is enabled. Otherwise only the Spacer
        // fills the row and pushes the close button to the end.
        if (isConfirmEnabled) {
            HeaderIcon()
        }
        // A weight of 1f takes all the width left over, which pins the icon button to the trailing
        // edge.
        Spacer(modifier = Modifier.Companion.weight(1f))
        // The close icon calls onConfirmClicked. The offset moves it 16 dp right and 8 dp up from
        // where the row would place it.
        IconButton(
            onClick = { onConfirmClicked() },
            modifier = Modifier.Companion.offset(x = 16.dp, y = (-8).dp)
        ) {
            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
        }
    }
}

@Composable
fun ObserveResumeEffect(
    permissionState: AudioPermissionState,
    lifecycleEvent: Lifecycle.Event = Lifecycle.Event.ON_RESUME,
) {
    // The observer is built from the target event and the permission state, and it is rebuilt only
    // when permissionState changes.
    val observer = remember(permissionState) { ObserveResumeObserver(lifecycleEvent, permissionState) }
    val lifecycleOwner = LocalLifecycleOwner.current.lifecycle
    // The effect is keyed on the lifecycle and the observer. When either changes, onDispose
    // removes the old registration before the new observer is added, and leaving composition also
    // removes it.
    DisposableEffect(lifecycleOwner, observer) {
        lifecycleOwner.addObserver(observer)
        onDispose { lifecycleOwner.removeObserver(observer) }
    }
}

/** Transforms an instance of [BelmeTraArgs] into a navigation request.
 *
 * @param args Instance of Args.
 * @return A request that can be passed for navigation.
 */
fun buildRoute(args: BelmeTraArgs): NavigationRequest {
    // A new Moshi instance and adapter are built on each call to turn args into a JSON string.
    val json =
        Moshi.Builder().build().adapter(BelmeTraArgs::class.java).toJson(args)
    // The '%' signs are escaped before the '+' signs, so the '%' that %2B introduces is not
    // escaped again. URLEncoder then encodes the result a second time, so "a+b%" becomes
    // "a%2Bb%25" here and "a%252Bb%2525" in the route.
    val encodedJson = json.replace("%", "%25").replace("+", "%2B")
    // The encoded JSON fills the placeholder segment. The full route is "belmeTraRoute/"
    // followed by the encoded JSON text.
    val route = "belmeTraRoute/{argumentPlaceholder}".replace("{argumentPlaceholder}",
            URLEncoder.encode(encodedJson, "utf-8"))
    // Single-top stops a second copy from being stacked when this destination is already on top.
    // State is not restored, and popUpTo gets -1 with both flags false.
    val navOptions =
        NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setRestoreState(false)
            .setPopUpTo(-1, false, false)
            .build()
    return NavigationRequest(route, navOptions, null)
}
