/*
 * Composes a home screen in Compose: a draggable sheet over the main map content, plus a bottom
 * bar of selectable flows and a short toast helper. HomeContent owns the selected-flow and
 * show-flows state and hands both to the sheet and main content. Effects push selection changes,
 * sheet open-ness, resume and start events into the map view model, and request the notification
 * permission once. FlowList renders one bar item per server-supplied flow that matches a
 * StartupFlow entry and reports the bar's height to its caller. appendElement appends an arbitrary
 * value to a StringBuilder, with an optional transform taking precedence.
 */
package app.core

import android.os.Build
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.home.FlowSheetContent
import app.map.HomeScreenContent as HomeMainContent
import app.map.MapViewModel as HomeViewModel
import app.map.PermissionCheckEffect
import kotlinx.coroutines.CoroutineScope
import app.ui.StringResolver as Translations
import app.location.settings.LocationPermissionViewModel
import app.permissions.PermissionRequestState
import app.permissions.rememberPermissionRequestState
import app.startup3.StartupFlow
import app.theme2.Palette
import app.theme.AppTheme as ThemeProvider
import app.ui.image.RemoteIcon
import app.ui.modifier.barSurface
import app.ui.modifier.appClickable as clickableWithIndication
import app.ui.modifier.elevatedShadow
import app.ui.sheet.SheetLayout
import app.ui.sheet.SheetValue
import app.ui.sheet.rememberSheetLayoutState
import app.ui.util.resolveString
import androidx.emoji2.text.MetadataRepo
import kotlinx.coroutines.launch
import tormevan.rider.data.app.ControlFlow
import java.io.IOException

/**
 * Subclasses supply the two abstract callbacks; none of the companion's static functions call
 * them.
 */
abstract class HomeScreens {
    abstract fun handleError(error: Throwable)
    abstract fun handleMessage(message: MetadataRepo)

    companion object {
        @Composable
        @JvmStatic
        fun BoxScope.FlowList(
            translations: Translations,
            flows: List<ControlFlow>,
            selectedFlow: StartupFlow?,
            onSelect: (StartupFlow) -> Unit,
            onHeightChanged: (Int) -> Unit
        ) {
            // Older platforms get a plain elevation shadow, newer ones the custom one
            val barShadow = if (Build.VERSION.SDK_INT < 28) {
                Modifier.shadow(10.dp, RoundedCornerShape(topStart = 18.dp, topEnd = 18.dp))
            } else {
                Modifier.elevatedShadow(14.dp)
            }
            // Because onGloballyPositioned sits before navigationBarsPadding and padding in the
            // chain, the reported pixel height includes the navigation-bar inset, not just the
            // icon and label.
            val onPositioned = remember {
                { coordinates: LayoutCoordinates -> onHeightChanged(coordinates.size.height) }
            }
            Row(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .then(barShadow)
                    .clip(RoundedCornerShape(topStart = 18.dp, topEnd = 18.dp))
                    .barSurface()
                    .background(Color.White)
                    .fillMaxWidth()
                    .onGloballyPositioned(onPositioned)
                    .navigationBarsPadding()
                    .padding(start = 18.dp, end = 18.dp)
            ) {
                // A flow whose type matches no StartupFlow entry is skipped entirely, so the
                // remaining items share the row; each drawn item takes an equal weight-1 slice.
                flows.forEach { flow ->
                    val matchedFlow = StartupFlow.entries.firstOrNull { it.type == flow.type }
                    if (matchedFlow != null) {
                        val title = resolveString(translations, flow.title)

                        // Selection is compared by enum entry, so two server flows with the same
                        // type would both show as selected.
                        val isSelected = selectedFlow == matchedFlow
                        val tintColor = if (isSelected) ThemeProvider.ThemeLocal.current.primary else Palette.mint

                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .then(
                                    if (!isSelected) {
                                        // Only unselected items are clickable, so tapping the
                                        // current flow never calls onSelect again; the ripple
                                        // colour is primary at 20% alpha composited over white,
                                        // giving an opaque pale tint.
                                        Modifier.clickableWithIndication(
                                            indication = ripple(
                                                bounded = false,
                                                radius = 50.dp,
                                                color = ThemeProvider.ThemeLocal.current.primary
                                                    .copy(alpha = 0.2f)
                                                    .compositeOver(Color.White)
                                            ),
                                            onClick = { onSelect(matchedFlow) }
                                        )
                                    } else {
                                        Modifier
                                    }
                                ),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            RemoteIcon(
                                url = flow.icon,
                                modifier = Modifier
                                    .padding(top = 19.dp)
                                    .size(30.dp),
                                colorFilter = ColorFilter.tint(tintColor)
                            )
                            // The label uses the same selected/unselected colour rule as the icon
                            // tint, and is capped at one line.
                            Text(
                                text = title,
                                modifier = Modifier.padding(top = 6.dp, bottom = 4.dp),
                                color = if (isSelected) ThemeProvider.ThemeLocal.current.primary else Palette.mint,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Medium,
                                lineHeight = 16.sp,
                                maxLines = 1
                            )
                        }
                    }
                }
            }
        }

        @Composable
        @JvmStatic
        fun HomeContent(
            navController: NavController,
            backStackEntry: NavBackStackEntry,
            onNavigate: (Any?) -> Unit,
            mapViewModel: HomeViewModel?,
            locationPermissionViewModel: LocationPermissionViewModel?
        ) {
            // Passed-in view models take priority; only when null does Hilt resolve one from the
            // current ViewModelStoreOwner.
            val mapViewModel = mapViewModel ?: hiltViewModel<HomeViewModel>()
            val locationPermissionViewModel = locationPermissionViewModel ?: hiltViewModel<LocationPermissionViewModel>()
            // getBackStackEntry throws if "homeRoute" is not on the back stack, so this screen
            // must be reached through that route; the lookup is redone only when backStackEntry
            // changes.
            val homeEntry = remember(backStackEntry) { navController.getBackStackEntry("homeRoute") }
            val sheetState = rememberSheetLayoutState()
            // The flag follows both the target and the current sheet value, so it turns true as
            // soon as a swipe heads toward Open and stays true until the sheet has both settled
            // and is no longer aiming at Open.
            val isSheetOpen = remember {
                derivedStateOf {
                    sheetState.swipeState.targetValue.value == SheetValue.Open ||
                        sheetState.swipeState.currentValue.value == SheetValue.Open
                }
            }
            val scope = rememberCoroutineScope()
            val lifecycle = LocalLifecycleOwner.current.lifecycle

            // Saved across configuration changes, so the chosen flow survives recreation; it
            // starts as null, meaning no flow is selected.
            val selectedFlow = rememberSaveable { mutableStateOf<StartupFlow?>(null) }
            // Re-runs on every change of the selection, including the initial null, so the view
            // model always hears the current value once per composition start.
            LaunchedEffect(selectedFlow.value) {
                mapViewModel.onFlowSelected(selectedFlow.value)
            }
            val showFlows = rememberSaveable { mutableStateOf(false) }

            // The sheet body gets the same selectedFlow state as the main content, so a choice
            // made in either place is seen by both and by the effect above.
            SheetLayout(
                { FlowSheetContent(locationPermissionViewModel, scope, sheetState, selectedFlow) },
                null,
                sheetState,
                false,
                Palette.dark.copy(alpha = 0.8f),
                isSheetOpen.value
            ) {
                HomeMainContent(
                    mapViewModel,
                    lifecycle,
                    selectedFlow,
                    navController,
                    backStackEntry,
                    onNavigate,
                    homeEntry,
                    scope,
                    showFlows
                )
            }

            // snapshotFlow emits the current value first and then only distinct changes, so the
            // view model gets one call per open/closed transition rather than one per swipe frame.
            LaunchedEffect(Unit) {
                snapshotFlow { isSheetOpen.value }.collect { open ->
                    mapViewModel.onSheetVisibilityChanged(open, sheetState)
                }
            }

            // Back closes the sheet only while it is fully open
            if (sheetState.swipeState.currentValue.value == SheetValue.Open) {
                BackHandler {
                    // close() suspends while the sheet animates, so it runs in the composition
                    // scope rather than inside the back callback.
                    scope.launch { sheetState.close() }
                }
            }

            // POST_NOTIFICATIONS is only a runtime permission from API 33, so older devices get
            // null and the check effect receives no request state.
            val notificationPermission: PermissionRequestState? = if (Build.VERSION.SDK_INT >= 33) {
                rememberPermissionRequestState(
                    "android.permission.POST_NOTIFICATIONS",
                    mapViewModel::setNeverAskAgainPostNotificationPermission,
                    mapViewModel::resetNeverAskAgainPostNotificationPermission,
                    { }
                )
            } else {
                null
            }

            val permissionRequested = rememberSaveable { mutableStateOf(false) }
            // Re-keyed on showFlows so the notification prompt waits until the home map's location
            // step has set it; the saveable flag makes the request happen at most once, even across
            // configuration changes.
            LaunchedEffect(notificationPermission, showFlows.value, PermissionCheckEffect(notificationPermission, mapViewModel, showFlows, permissionRequested) as suspend CoroutineScope.() -> Unit)

            // repeatOnLifecycle runs the block each time the lifecycle reaches RESUMED and cancels
            // it when it drops below, so onResume fires on every resume, not only the first.
            LaunchedEffect(lifecycle) {
                lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    mapViewModel.onResume()
                }
            }

            // Runs each time HomeContent enters composition, which also happens again after
            // activity recreation.
            LaunchedEffect(Unit) {
                mapViewModel.onStart()
            }
        }

        @Composable
        @JvmStatic
        fun ShowToast(message: String) {
            // Captured outside the effect because composition locals can't be read inside a
            // LaunchedEffect.
            val context = LocalContext.current
            // Keyed on the text: recomposing with the same message shows nothing new, while a
            // different message shows a new toast; the same text shows again only after this
            // composable leaves and re-enters composition.
            LaunchedEffect(message) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
        }

        // Chooses how to append by precedence: a transform wins even for null, then CharSequence
        // or null, then Char, then toString(). For example, 'x' with no transform appends x, and
        // 42 appends "42".
        @JvmStatic
        @Throws(IOException::class)
        fun appendElement(
            builder: StringBuilder,
            element: Any?,
            transform: ((Any?) -> CharSequence)?
        ) {
            if (transform != null) {
                builder.append(transform(element))
            } else if (element == null || element is CharSequence) {
                // Casting to CharSequence? selects StringBuilder.append(CharSequence), which
                // writes "null" for a null element.
                builder.append(element as CharSequence?)
            } else if (element is Char) {
                // Appended as a single character through append(Char), giving the same text
                // toString() would, without building a String.
                builder.append(element)
            } else {
                builder.append(element.toString())
            }
        }
    }
}
