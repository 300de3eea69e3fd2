/*
 * Builds a Compose panel from string-resolver keys: a title row with a wait time that counts up
 * each second, an indeterminate progress bar, a round icon button and a cancel text button. Both
 * buttons report through one callback that differs only in its Boolean flag. DetailRow is a
 * separate label/value row that limits the value's width relative to its container.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.components.TextActionButton
import formatting.formatWaitTime
import kotlin.concurrent.fixedRateTimer
import app.ui.util.resolveString
import app.ui.modifier.appClickable
import app.ui.StringResolver
import app.theme.LocalAppColors
import app.theme2.Palette

/**
 * For a 300 dp container the value is capped at 180 dp, and its 4 dp start padding falls inside
 * that cap, leaving 176 dp for text that may wrap to valueMaxLines lines.
 */
@Composable
fun BoxWithConstraintsScope.DetailRow(label: String, value: String, valueMaxLines: Int) {
    // The value takes at most 60% of the available width
    val valueMaxWidth = remember(maxWidth) { maxWidth * 0.6f }
    Row(modifier = Modifier.padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 12.dp)) {
        // Weighted, so the Row measures it after the value and gives it whatever width remains; a
        // long label is cut to a single line.
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            color = Palette.primaryText,
            fontSize = 14.sp,
            fontWeight = FontWeight.W300,
            lineHeight = 24.sp,
            maxLines = 1
        )
        Text(
            text = value,
            modifier = Modifier.widthIn(max = valueMaxWidth).padding(start = 4.dp),
            color = Palette.secondaryText,
            fontSize = 14.sp,
            fontWeight = FontWeight.W600,
            lineHeight = 24.sp,
            maxLines = valueMaxLines
        )
    }
}

/**
 * spacingDp is used as the starting count of elapsed seconds; dismiss gets false from the round
 * icon button and true from the cancel button.
 */
@Composable
fun RideSheetContent(listState: StringResolver, spacingDp: Int, dismiss: (Boolean) -> Unit) {
    Column(modifier = Modifier.navigationBarsPadding()) {
        Row(modifier = Modifier.padding(start = 24.dp, top = 22.dp, end = 24.dp, bottom = 16.dp)) {
            Text(
                text = resolveString(listState, "taxi.ride.title.looking"),
                modifier = Modifier.weight(1f),
                color = Palette.titleText,
                fontSize = 16.sp,
                fontWeight = FontWeight.W500,
                lineHeight = 24.sp,
                maxLines = 1
            )
            // Held in state so the timer can replace the text; keyed on spacingDp, so a new start
            // value rebuilds it from that number.
            val elapsedText = remember(spacingDp) { mutableStateOf(formatWaitTime(spacingDp)) }
            Text(
                text = elapsedText.value,
                color = Palette.titleText,
                fontSize = 16.sp,
                fontWeight = FontWeight.W300,
                lineHeight = 24.sp,
                maxLines = 1
            )
            // Keeps the shown wait time ticking while the sheet is visible
            DisposableEffect(spacingDp) {
                // Counter local to this effect run, so a changed spacingDp starts a fresh count:
                // 75 becomes 76 after the first second.
                var seconds = spacingDp
                // fixedRateTimer runs this block on its own timer thread, first after one second
                // and then once every second.
                val timer = fixedRateTimer(initialDelay = 1000L, period = 1000L) {
                    seconds++
                    elapsedText.value = formatWaitTime(seconds)
                }
                // Cancelling here stops the timer when the panel leaves composition or spacingDp
                // changes; without it the old timer would keep ticking and writing into state that
                // is no longer shown.
                onDispose { timer.cancel() }
            }
        }
        // No progress value is passed, so the bar animates without end; the track uses the accent
        // colour at 25% alpha.
        LinearProgressIndicator(
            modifier = Modifier.fillMaxWidth(),
            color = LocalAppColors.current.accent,
            trackColor = LocalAppColors.current.accent.copy(alpha = 0.25f)
        )
        Spacer(Modifier.height(40.dp))
        Row(modifier = Modifier) {
            Spacer(Modifier.weight(1f))
            // A 62 dp circle centred by the equal weighted spacers on both sides; a tap calls
            // dismiss(false).
            Box(
                modifier = Modifier
                    .size(62.dp)
                    .clip(CircleShape)
                    .background(Palette.buttonBackground)
                    .appClickable(onClick = { dismiss(false) }),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(2131231160),
                    contentDescription = null,
                    modifier = Modifier.size(23.dp),
                    tint = Palette.primaryText
                )
            }
            Spacer(Modifier.weight(1f))
        }
        Spacer(Modifier.height(1.dp))
        Row(modifier = Modifier) {
            Spacer(Modifier.weight(1f))
            // Resolved from its key on each recomposition; the button's tap calls dismiss(true),
            // the opposite flag from the round button above.
            val cancelText = resolveString(listState, "taxi.ride.cancel")
            TextActionButton(
                onClick = { dismiss(true) },
                modifier = Modifier.padding(start = 8.dp, end = 8.dp),
                color = Palette.primaryText,
                text = cancelText,
                fontSize = 14.sp,
                lineHeight = 19.sp,
                fontWeight = FontWeight.W500
            )
            Spacer(Modifier.weight(1f))
        }
    }
}
