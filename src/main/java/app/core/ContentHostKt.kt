package app.core

import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Build
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.RecomposeScope
import androidx.compose.runtime.currentRecomposeScope
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalAccessibilityManager
import androidx.navigation.NavOptions
import app.navigation.NavigateTo

private class SlotHostState {
    var current: Any? = Any()
    val items = ArrayList<SlotItem>()
    var scope: RecomposeScope? = null
}

private class SlotItem(
    val key: SnackbarData?,
    val transition: @Composable (content: @Composable () -> Unit) -> Unit,
)

@Composable
fun SlotHost(
    current: SnackbarData?,
    modifier: Modifier = Modifier,
    content: @Composable (SnackbarData) -> Unit,
) {
    val state = remember { SlotHostState() }
    // Rebuilds the shown items whenever the current data changes
    if (current != state.current) {
        state.current = current
        // Only the current data keeps a slot, so earlier snackbars are no longer shown.
        state.items.clear()
        // A null key is dropped, so clearing the current data leaves the list empty and
        // never adds a null entry.
        listOfNotNull(current).mapTo(state.items) { key ->
            SlotItem(key) { children -> children() }
        }
    }
    Box(modifier = modifier) {
        state.scope = currentRecomposeScope
        state.items.forEach { item ->
            key(item.key) {
                // The non-null assertion holds because null keys are filtered out when the list is
                // built.
                item.transition { content(item.key!!) }
            }
        }
    }
}

@Composable
fun SlotHostWithState(
    hostState: SnackbarHostState,
    modifier: Modifier = Modifier,
    snackbar: @Composable (SnackbarData) -> Unit = { Snackbar(it) },
) {
    val currentData = hostState.currentSnackbarData
    val accessibilityManager = LocalAccessibilityManager.current
    // Restarts whenever the shown snackbar changes, cancelling the previous timeout.
    LaunchedEffect(currentData) {
        dismissAfterTimeout(currentData, accessibilityManager)
    }
    SlotHost(
        current = hostState.currentSnackbarData,
        modifier = modifier,
        content = snackbar
    )
}

/**
 * Applique au typeface l'ajustement de graisse défini dans la configuration, comme le fait Android ;
 * renvoie null s'il n'y a aucun ajustement.
 */
fun adjustTypefaceWeight(configuration: Configuration, typeface: Typeface?): Typeface? {
    // fontWeightAdjustment exists only from API 31; Int.MAX_VALUE marks it undefined and 0 means
    // no change, and both return null.
    if (Build.VERSION.SDK_INT >= 31 &&
        configuration.fontWeightAdjustment != Int.MAX_VALUE &&
        configuration.fontWeightAdjustment != 0 &&
        typeface != null
    ) {
        // Clamped to the 1..1000 weight range; e.g. weight 400 plus adjustment 300 gives 700, and
        // 900 plus 300 is capped at 1000.
        val newWeight = (typeface.weight + configuration.fontWeightAdjustment).coerceIn(1, 1000)
        return Typeface.create(typeface, newWeight, typeface.isItalic)
    }
    return null
}

fun createGeneralErrorRoute(): NavigateTo {
    val navOptions = NavOptions.Builder()
        .setLaunchSingleTop(true)
        .setRestoreState(false)
        .setPopUpTo(-1, false, false)
        .build()
    return NavigateTo("generalErrorRoute", navOptions, null)
}
