package app.ui.payment

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalAppColors
import app.ui.StringResolver
import app.ui.components.SubscriptionText
import app.ui.util.translate
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.android.gms.maps.GoogleMap

/** Where the home map's controls ask to go. */
sealed interface MapDestination {
    /** The place search, from the search pill of the top bar. */
    data object Search : MapDestination
}

/** The scan icon before the large scan button's text, in the button's text color. */
@Composable
internal fun ScanButtonIcon() {
    Icon(
        painter = painterResource(2131231214),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        tint = LocalAppColors.current.onPrimary,
    )
}

/**
 * The search pill's content: a search icon and the search text, drawn in [background] on the
 * pill of [foreground].
 */
@Suppress("UNUSED_PARAMETER")
@Composable
internal fun SearchButtonContent(foreground: Color, background: Color, strings: StringResolver) {
    Icon(
        imageVector = Icons.Filled.Search,
        contentDescription = null,
        modifier = Modifier.size(20.dp),
        tint = background,
    )
    Spacer(Modifier.width(8.dp))
    SubscriptionText(
        text = translate(strings, "search"),
        color = background,
        fontSize = 16.sp,
        maxLines = 1,
    )
}

/**
 * The location card's button: [requestPermission] asks for the location permissions; otherwise
 * the system's location settings open through [launcher], whose result goes back to the view
 * model.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Suppress("UNUSED_PARAMETER")
internal fun enableLocation(
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context,
    permissionsState: MultiplePermissionsState,
    requestPermission: Boolean,
) {
    if (requestPermission || !permissionsState.allPermissionsGranted) {
        permissionsState.launchMultiplePermissionRequest()
    } else {
        launcher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }
}

/**
 * Keeps the map's own controls and camera moves clear of the overlay: the banner and the top bar
 * at the top (their measured heights in pixels) and [bottomPadding] pixels at the bottom. The
 * overlay's own location button runs [onLocationClick].
 */
@Suppress("UNUSED_PARAMETER")
internal fun applyMapInsets(
    camera: GoogleMap?,
    context: Context,
    bottomPadding: Int,
    onLocationClick: () -> Unit,
    bannerHeight: MutableIntState,
    topBarHeight: MutableIntState,
) {
    if (camera == null) return
    camera.setPadding(0, bannerHeight.intValue + topBarHeight.intValue, 0, bottomPadding)
}
