/*
 * Shows a cancel-confirmation dialog for a scheduled ride, wired to a Hilt-provided view model's
 * strings, loading flag and click handlers. It also adjusts an Android Typeface so bold or italic
 * is faked where the font lacks it; the input is returned untouched unless synthesis is both
 * allowed and needed.
 */
package app.core

import android.graphics.Typeface
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.theme2.Palette
import app.ui.components.AlertDialog
import app.ui.util.resolveString
import ridecancel.RideCancelViewModel as ScheduledRideCancelViewModel
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight

@Composable
fun ScheduledRideCancelDialog(
    viewModel: ScheduledRideCancelViewModel = hiltViewModel()
) {
    val state by viewModel.strings.collectAsStateWithLifecycle()
    val title   = state.resolveString("taxi.scheduled.ride.cancel.dialog.title")
    val message = state.resolveString("taxi.scheduled.ride.cancel.dialog.message")
    val btnCancel  = state.resolveString("prompt_cancel")
    val btnConfirm = state.resolveString("close.button")
    val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()

    // The labels are crossed over: the prompt_cancel text labels the confirm button, which calls
    // onPositiveButtonClick, while close.button labels the dismiss button, which shares
    // onDismissRequest with outside taps.
    AlertDialog(
        onDismissRequest = viewModel::onDismissRequest,
        icon = "⚠️",
        title = title,
        message = message,
        dismissText = btnConfirm,
        confirmText = btnCancel,
        onConfirmClick = viewModel::onPositiveButtonClick,
        confirmColor = Palette.amber,
        isLoading = isLoading,
        onDismissClick = viewModel::onDismissRequest,
    )
}

// Returns the typeface with bold and/or italic synthesized where the font itself cannot provide them.
fun applyFontSynthesis(
    synthesis: Int,
    typeface: Any,
    font: Font,
    requestedWeight: FontWeight,
    requestedStyle: Int,
): Any {
    if (typeface !is Typeface) {
        return typeface
    }
    val boldThreshold = FontWeight.W600
    // Synthesis modes 1 and 2 allow weight. Weight is faked only if the request is at least W600
    // and the font's own weight is below 600; a W400 font asked for W700 qualifies.
    val synthesizeWeight = (synthesis == 1 || synthesis == 2) &&
        font.weight != requestedWeight &&
        requestedWeight.compareTo(boldThreshold) >= 0 &&
        font.weight.weight < boldThreshold.weight
    // Modes 1 and 3 allow style synthesis, and any nonzero requested style counts.
    val synthesizeStyle = (synthesis == 1 || synthesis == 3) && requestedStyle != 0
    if (!synthesizeStyle && !synthesizeWeight) {
        return typeface
    }
    // Below API 28 only the four style constants exist, so any heavier weight becomes plain BOLD,
    // and a nonzero style other than 1 gives no italic.
    if (Build.VERSION.SDK_INT < 28) {
        val italic = synthesizeStyle && requestedStyle == 1
        val style = if (italic && synthesizeWeight) {
            Typeface.BOLD_ITALIC
        } else if (synthesizeWeight) {
            Typeface.BOLD
        } else if (!italic) {
            Typeface.NORMAL
        } else {
            Typeface.ITALIC
        }
        return Typeface.create(typeface, style)
    }
    // From API 28 the exact weight is kept: a W400 font asked for W700 with style 1 gives
    // create(typeface, 700, true).
    val weight = if (synthesizeWeight) requestedWeight.weight else font.weight.weight
    val italic = if (synthesizeStyle) requestedStyle == 1 else false
    return Typeface.create(typeface, weight, italic)
}
