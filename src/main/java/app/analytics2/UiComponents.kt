/*
 * Composes a toolbar row made of a back button, a centered title column and an overflow button,
 * each driven by fields of ToolbarState. The title and the overflow button fade in and out through
 * animated alpha instead of leaving the layout, so the row keeps its width split while they are
 * hidden. closeSuppressed closes a resource while keeping any earlier exception as the primary
 * one.
 */
@file:JvmName("UiComponents")

package app.analytics2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.flow.PaymentContentRenderer
import app.settings.ButtonLambdas
import app.settings.ToolbarState
import app.theme.Dimens
import app.ui.navigation.ActionDispatcher

@Composable
fun OverflowButton(isOverflow: Boolean, onClick: (Any?) -> Unit, onExit: () -> Unit) {
    // Alpha animates toward 1 when the button is shown and toward 0 when hidden. enabled is tied
    // to the same flag, so a transparent button can't be clicked.
    val overflowAlpha by animateFloatAsState(
        targetValue = if (isOverflow) 1f else 0f,
        label = "overflowAlpha"
    )

    // Keyed on both callbacks, so the dispatcher is rebuilt only when one of them changes, not on
    // every recomposition.
    val onOverflowClick = remember(onClick, onExit) { ActionDispatcher(3, onClick, onExit) }

    IconButton(
        onClick = onOverflowClick,
        modifier = Modifier
            .alpha(overflowAlpha)
            .padding(4.dp),
        enabled = isOverflow,
        content = ButtonLambdas.buttonLambdaHolder
    )
}

@Composable
fun RowScope.TitleContent(title: String?, isTitleVisible: Boolean) {
    val titleAlpha by animateFloatAsState(
        targetValue = if (isTitleVisible) 1f else 0f,
        label = "titleAlpha"
    )

    // weight(1f) gives the title column all the width left between the two icon buttons, which
    // keeps it centered between them.
    Column(
        modifier = Modifier
            .weight(1f)
            .alpha(titleAlpha)
            .padding(top = 18.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(2131232073),
            contentDescription = stringResource(2132018186)
        )

        AnimatedVisibility(visible = title != null, modifier = Modifier.fillMaxWidth()) {
            // AnimatedVisibility keeps its content composed during the exit animation, so title
            // can already be null here; the let then draws nothing.
            title?.let {
                Text(
                    text = it,
                )
            }
        }
    }
}

@Composable
fun ToolbarContent(
    state: ToolbarState,
    onBack: () -> Unit,
    onShowMenu: (Any?) -> Unit,
    onExit: () -> Unit
) {
    // defaultMinSize keeps the row at least toolbarHeight tall while still letting taller content
    // make it grow.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = Dimens.toolbarHeight),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = onBack, modifier = Modifier.padding(4.dp)) {
            PaymentContentRenderer(10, state)
        }

        TitleContent(
            title = state.title,
            isTitleVisible = state.isTitleVisible
        )

        OverflowButton(
            isOverflow = state.isOverflowVisible,
            onClick = onShowMenu,
            onExit = onExit
        )
    }
}

/**
 * With no earlier exception, a failure in close propagates to the caller. With one, the close
 * failure is attached to it as suppressed and swallowed, so the original remains the exception the
 * caller sees. A null resource is ignored.
 */
fun closeSuppressed(autoCloseable: AutoCloseable?, suppressed: Throwable?) {
    if (autoCloseable == null) return
    if (suppressed == null) {
        autoCloseable.close()
        return
    }
    try {
        autoCloseable.close()
    } catch (throwable: Throwable) {
        suppressed.addSuppressed(throwable)
    }
}
