/*
 * Provides two Compose building blocks. The first is a factory that returns footer content: a
 * purchase button showing the price, and an optional note that animates in and out. The second is
 * a clickable modifier that drops taps arriving within the double-tap timeout of the last accepted
 * tap.
 */
package unnamed

import android.os.SystemClock
import android.view.ViewConfiguration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.ui.util.resolveString
import app.ui.components.PrimaryButton
import app.theme.Dimens
import app.ui.StringResolver

/**
 * Returns the footer as a lambda instead of drawing it, so the caller decides where it is
 * composed. The label is resolved each time the lambda composes, and the button text is that
 * label, a space, then price.
 */
fun subscriptionPurchaseFooter(
    note: String?,
    resolver: StringResolver,
    onClick: () -> Unit,
    price: String,
    enabled: Boolean
): @Composable ColumnScope.() -> Unit = {
    Column {
        val hasNote = note != null
        val label = resolver.resolveString("subscription.purchase.button")
        // The bottom padding switches between two Dimens values depending on whether a note
        // follows the button.
        PrimaryButton(
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 24.dp,
                    top = 16.dp,
                    end = 24.dp,
                    bottom = if (hasNote) Dimens.buttonBottomPaddingWithNote else Dimens.buttonBottomPadding
                ),
            text = "$label $price",
            enabled = enabled
        )
        // During the exit animation the content can still compose after note has become null, so
        // orEmpty keeps Text from receiving null.
        AnimatedVisibility(visible = hasNote) {
            Text(text = note.orEmpty())
        }
        // navigationBarsPadding adds the navigation bar inset below the footer, and the 1 dp
        // height keeps the spacer non-empty even when that inset is zero.
        Spacer(modifier = Modifier.navigationBarsPadding().height(1.dp))
    }
}

/**
 * Uses composed so that each element using this modifier gets its own remembered click time and
 * fallback interaction source.
 */
fun Modifier.debouncedClickable(
    interactionSource: MutableInteractionSource?,
    indication: Indication?,
    enabled: Boolean,
    role: Role?,
    onClick: () -> Unit
): Modifier = composed {
    // Starts at zero, while elapsedRealtime counts from boot and is far larger, so the first tap
    // always passes.
    val lastClickTime = remember { mutableLongStateOf(0L) }
    Modifier.clickable(
        interactionSource = interactionSource ?: remember { MutableInteractionSource() },
        indication = indication,
        enabled = enabled,
        role = role,
        onClick = {
            // Ignores repeated taps that arrive too quickly after the previous one.
            val now = SystemClock.elapsedRealtime()
            if (now - lastClickTime.longValue >= ViewConfiguration.getDoubleTapTimeout()) {
                // Only accepted taps move the window. With a 300 ms timeout, taps at 10,000,
                // 10,200 and 10,350 ms fire at 10,000 and 10,350, and the tap at 10,200 is
                // dropped.
                lastClickTime.longValue = now
                onClick()
            }
        }
    )
}
