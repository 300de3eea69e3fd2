/*
 * Shows a location-permission bottom sheet driven by BelmeTraViewModel. It also adds two helpers:
 * one pulls a generated Dagger component out of a holder, and the other moves focus while catching
 * two exception types. LocationPermissionScreen collects the view model's uiState, alert
 * description and waiting flag, wires a fine-location permission request and an intent-sender
 * launcher, and passes everything to LocationAlertContent. Permission grants and button taps run
 * suspending view-model calls in a coroutine scope tied to the composable. LocationAlertContent
 * resolves the title, description and action label through the StringResolver, and it swaps the
 * button for a spinner while waiting for a location.
 */
package app.core

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.theme2.Palette
import app.ui.components.AppButton as ActionButton
import app.ui.components.AppBottomSheet
import app.permissions.rememberPermissionRequestState as rememberLocationPermissionState
import app.ui.StringResolver
import androidx.compose.ui.text.font.FontWeight
import belmetra.BelmeTraViewModel
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.launch

@Composable
fun LocationPermissionScreen(
    viewModel: BelmeTraViewModel = hiltViewModel(),
) {

    // This scope is cancelled when the composable leaves composition, which also cancels any
    // onTurnOnLocation or onLocationAction call still running.
    val coroutineScope = rememberCoroutineScope()

    // The collected uiState value is passed below as the never-ask-again flag for
    // LocationAlertContent.
    val locationPermissionState =
        viewModel.uiState
            .collectAsStateWithLifecycle()

    // The callback ignores the activity result and always calls setNeverAskAgainLocationPermission
    // once the intent sender returns.
    val intentSenderLauncher =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartIntentSenderForResult(),
            onResult = { viewModel.setNeverAskAgainLocationPermission() }
        )

    // The two view-model references go to the permission helper as callbacks. The trailing lambda
    // gets the request outcome, and only a grant goes on to onTurnOnLocation, which also receives
    // the launcher.
    val permissionState =
        rememberLocationPermissionState(
            "android.permission.ACCESS_FINE_LOCATION",
            viewModel::setNeverAskAgainLocationPermission,
            viewModel::resetNeverAskAgainLocationPermission
        ) { isGranted: Boolean ->
            if (isGranted) {
                coroutineScope.launch { viewModel.onTurnOnLocation(intentSenderLauncher) }
            }
        }

    val alertDescription = viewModel.alertDescription.collectAsStateWithLifecycle()
    val isWaitingForLocation =
        viewModel.isWaitingForLocation.collectAsStateWithLifecycle()

    // The empty dismiss lambda means this screen takes no action on a dismiss request.
    AppBottomSheet(onDismissRequest = {}) {
        LocationAlertContent(
            stringResolver = viewModel.stringResolver,
            description = alertDescription.value,
            isWaitingForLocation = isWaitingForLocation.value,
            isNeverAskAgain = locationPermissionState.value,
            arePermissionsPermanentlyDenied = permissionState.isPermanentlyDenied,
            onActionClick = {
                coroutineScope.launch { viewModel.onLocationAction(permissionState, intentSenderLauncher) }
            }
        )
    }
}

@Composable
fun LocationAlertContent(
    stringResolver: StringResolver,
    description: String,
    isWaitingForLocation: Boolean,
    isNeverAskAgain: Boolean,
    arePermissionsPermanentlyDenied: Boolean,
    onActionClick: () -> Unit
) {
    Column(
        horizontalAlignment = Alignment.Companion.CenterHorizontally
    ) {
        // The emoji icon uses a 40 sp font with a line height of 40 sp, so it adds no extra
        // vertical space.
        Text(
            text = "📡",
            modifier = Modifier.Companion.padding(24.dp, 40.dp, 24.dp, 0.dp),
            fontSize = 40.sp,
            fontWeight = FontWeight.W500,
            lineHeight = 40.sp
        )

        // Keyed on the waiting flag and the resolver, so the title is resolved again only when one
        // of them changes.
        val titleText =
            remember(isWaitingForLocation, stringResolver) {
                if (isWaitingForLocation) {
                    stringResolver.resolve("alert.waiting.for.location.title")
                }
                else {
                    stringResolver.resolve("alert.location.title")
                }
            }

        Text(
            text = titleText,
            modifier = Modifier.Companion.padding(24.dp, 40.dp, 24.dp, 0.dp),
            color = Palette.textPrimary,
            fontSize = 24.sp,
            fontWeight = FontWeight.W500,
            textAlign = TextAlign.Center
        )

        // The description is itself used as a resolver key. While waiting, it is ignored and the
        // fixed waiting text is used instead.
        val descText =
            remember(stringResolver, isWaitingForLocation, description) {
                if (isWaitingForLocation) {
                    stringResolver.resolve("alert.waiting.for.location.description")
                }
                else {
                    stringResolver.resolve(description)
                }
            }

        Text(
            text = descText,
            modifier = Modifier.Companion.padding(24.dp, 16.dp, 24.dp, 0.dp),
            color = Palette.textSecondary,
            fontSize = 16.sp,
            fontWeight = FontWeight.W300,
            textAlign = TextAlign.Center
        )

        // While waiting, a spinner takes the place of the action button, so no action can be
        // triggered until waiting ends.
        if (isWaitingForLocation) {
            CircularProgressIndicator(
                modifier = Modifier.Companion.padding(24.dp),
                color = Palette.textPrimary
            )
        }

        else {
            // The settings label is chosen only when permission is permanently denied and
            // never-ask-again is unset. For example, isNeverAskAgain=false with
            // permanentlyDenied=true gives action_settings, while true/true or false/false give
            // alert.ok.
            val actionText =
                remember(stringResolver, isNeverAskAgain, arePermissionsPermanentlyDenied) {
                    if (!isNeverAskAgain && arePermissionsPermanentlyDenied) {
                        stringResolver.resolve("action_settings")
                    } else stringResolver.resolve("alert.ok")
                }

            ActionButton(
                onClick = { onActionClick() },
                modifier =
                    Modifier.Companion
                        .fillMaxWidth()
                        .padding(24.dp, 36.dp, 24.dp, 24.dp),
                text = actionText
            )

        }
    }
}

/** Returns the component held by [holder], unwrapping component managers until one is found. */
fun <T> componentFromHolder(componentClass: Class<T>, holder: Any): T {
    // Finding a generated component ends the search. Class.cast throws ClassCastException if that
    // component is not an instance of componentClass.
    if (holder is GeneratedComponent) {
        return componentClass.cast(holder)
    }
    // A holder that is neither a component nor a manager ends the search with an
    // IllegalStateException that names its class.
    if (holder !is GeneratedComponentManager<*>) {
        throw IllegalStateException(
            "Given component holder " + holder.javaClass + " does not implement " +
                    GeneratedComponent::class.java + " or " + GeneratedComponentManager::class.java
        )
    }
    // Each manager is unwrapped one level and the result is checked again, so nested managers are
    // resolved recursively until a component turns up.
    return componentFromHolder(componentClass, holder.generatedComponent())
}

/** Moves focus, ignoring failures raised when no focus target can take it. */
fun moveFocusSafely(focusManager: FocusManager, direction: FocusDirection) {
    // Only IllegalArgumentException and IllegalStateException from moveFocus are caught here, and
    // any other exception still propagates. The Boolean that moveFocus returns is discarded.
    try {
        focusManager.moveFocus(direction)
    } catch (e: IllegalArgumentException) {
        e.toString()
    } catch (e: IllegalStateException) {
        e.toString()
    }
}
