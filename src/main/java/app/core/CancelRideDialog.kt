/*
 * Shows a ride-cancel confirmation dialog whose texts come from a translation flow, and lists an
 * option group's rows with dividers, plus small Int conversion helpers. In the dialog, the
 * positive button calls the view model, and the outcome reaches the caller through
 * `collectStateFlow`, which runs only while the screen is resumed. Dismissing reports false
 * directly. The helpers narrow, clamp or assemble Int values and throw IllegalArgumentException
 * where input cannot fit.
 */
package app.core

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.theme2.Palette
import app.ui.components.AlertDialog
import app.ui.util.resolveString
import com.google.common.base.Preconditions
import com.google.common.primitives.Ints
import options.OptionId
import sections.OptionGroup
import bravevan.CancelBraveVanViewModel
import app.theme.LocalAppColors
import app.theme.LocalAppDimensions
import java.util.Collections

/**
 * Shows a confirmation dialog before cancelling a ride.
 *
 * @param onResult        Receives the outcome of the dialog.
 * @param viewModel       Optional viewModel override; resolved from the Compose context by default.
 */
@Composable
fun showCancelDialog(
    onResult: (Boolean) -> Unit,
    viewModel: CancelBraveVanViewModel = hiltViewModel()
){
    // Collected as state, so the four labels below are looked up again by key whenever the
    // provider emits new translations.
    val translations by viewModel.translationProvider.observe().collectAsState()
    val title = resolveString(translations, "taxi.cancel.ride.title")
    val description = resolveString(translations, "taxi.cancel.ride.description")
    val positiveBtn = resolveString(translations, "taxi.cancel.ride.confirm.button")
    val negativeBtn = resolveString(translations, "close.button")

    // Passed to the dialog so it can show that a cancellation is in progress.
    val isCancelling by viewModel.isCancellingFlow.collectAsState()
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val subTitle = "\u26A0\uFE0F"
    // The positive button asks the view model to cancel rather than reporting true itself; the
    // outcome comes back through the effect at the bottom.
    val doAction: () -> Unit = viewModel::onPositiveButtonClick

    AlertDialog(
        onDismiss = { onResult(false) },

        onDoAction = {
            onResult(true)
        },

        label = subTitle,
        title = title,
        description = description,

        positiveBtn = positiveBtn,
        declineBtn = negativeBtn,

        positiveAction = doAction,
        positiveButtonColor = Palette.warning,
        isCancelling = isCancelling
    )

    // Forward the cancellation result while the screen is resumed
    LaunchedEffect(lifecycle) {
        // Collection starts each time the lifecycle reaches RESUMED and is cancelled when it drops
        // below, so results are never forwarded while paused; keying the effect on `lifecycle`
        // restarts it if the owner changes.
        lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            viewModel.collectStateFlow(onResult = onResult)
        }
    }
}

/**
 * Lists the options of [group], separated by dividers.
 */
@Composable
fun OptionList(
    enabled: Boolean,
    group: OptionGroup,
    selectedOptions: Set<OptionId>,
    selectedId: OptionId
) {
    val options = group.options
    options.forEachIndexed { index, option ->
        OptionRow(
            enabled = enabled,
            option = option,
            selectedOptions = selectedOptions,
            selectedId = selectedId,
            maxLines = if (option.identifier == OptionId.COMPACT) 1 else 6
        )
        // Dividers go only between rows: with three options, dividers follow indices 0 and 1 but
        // not 2, and an empty group draws nothing.
        if (index != options.lastIndex) {
            Divider(
                color = LocalAppColors.current.divider,
                thickness = LocalAppDimensions.current.divider,
                modifier = Modifier.padding(horizontal = LocalAppDimensions.current.divider)
            )
        }
    }
}

fun intListOf(vararg values: Int): List<Int> {
    // No values returns an empty list; otherwise the result is a fixed-size list backed by an int
    // array.
    if (values.isEmpty()) {
        return Collections.emptyList()
    }
    return Ints.asList(*values)
}

fun toIntChecked(value: Long): Int {
    // `toInt` keeps only the low 32 bits, so a round trip detects loss: 2147483648 becomes
    // -2147483648, which differs from the input, and the check throws.
    val result = value.toInt()
    Preconditions.checkArgument(result.toLong() == value, "Out of range: %s", value)
    return result
}

fun intFromBytes(bytes: ByteArray): Int {
    // Only the first four bytes are read, and any extra bytes are ignored; [0x01, 0x02, 0x03,
    // 0x04] gives 0x01020304. Bytes 1 to 3 are masked to stop sign extension, while byte 0's sign
    // bits are shifted out.
    Preconditions.checkArgument(bytes.size >= 4, "array too small: %s < %s", bytes.size, 4)
    // Big-endian: the first byte is the most significant
    return (bytes[0].toInt() shl 24) or ((bytes[1].toInt() and 0xFF) shl 16) or
        ((bytes[2].toInt() and 0xFF) shl 8) or (bytes[3].toInt() and 0xFF)
}

/**
 * Values outside the Int range are clamped rather than rejected: 3000000000 gives 2147483647.
 */
fun toIntSaturated(value: Long): Int = when {
    value > Int.MAX_VALUE -> Int.MAX_VALUE
    value < Int.MIN_VALUE -> Int.MIN_VALUE
    else -> value.toInt()
}

/**
 * Each element is converted with its own intValue, so fractional values are truncated.
 */
fun toIntArray(collection: Collection<Number>): IntArray = Ints.toArray(collection)
