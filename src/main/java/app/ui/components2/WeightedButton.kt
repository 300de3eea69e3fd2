package app.ui.components2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.Palette
import app.ui.components.AppButton
import app.ui.components.accentButtonColors
import app.ui.components.SubscriptionText

/**
 * A full-width action button with a label, an optional leading icon and a spinner while
 * [isLoading]; white on the accent, and white on grey while disabled or loading.
 */
@Composable
fun WeightedButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    leadingIcon: (@Composable () -> Unit)? = null,
    colors: ButtonColors = accentButtonColors(),
) {
    AppButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        isLoading = isLoading,
        colors = colors,
    ) {
        if (leadingIcon != null) {
            leadingIcon()
            Spacer(Modifier.width(8.dp))
        }
        SubscriptionText(text = text, fontSize = 16.sp, fontWeight = FontWeight.Medium, maxLines = 1)
    }
}

/**
 * A screen's top bar, below the status bar, for callers that name its title [buttonText]: a back
 * arrow that calls [onClick], the title, and a spinner at its end while [isLoading].
 */
@Composable
fun WeightedButton(
    onClick: () -> Unit,
    buttonText: String,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
) {
    Box(modifier.statusBarsPadding()) {
        WeightedButton(text = buttonText, onClick = onClick) {
            if (isLoading) {
                CircularProgressIndicator(Modifier.padding(end = 12.dp).size(24.dp), color = Palette.accent, strokeWidth = 2.dp)
            }
        }
    }
}

/**
 * A screen's top bar: a back arrow when [onBack] is given, the [title], and a menu button when
 * [onClick] is given.
 */
@Composable
fun WeightedButton(
    title: String,
    onBack: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth().height(56.dp).padding(horizontal = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (onBack != null) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = Palette.iconTint)
            }
        } else {
            Spacer(Modifier.width(12.dp))
        }
        SubscriptionText(
            text = title,
            modifier = Modifier.weight(1f),
            color = Palette.textPrimary,
            fontSize = 20.sp,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
        )
        if (onClick != null) {
            IconButton(onClick = onClick) {
                Icon(Icons.Filled.MoreVert, contentDescription = null, tint = Palette.iconTint)
            }
        }
    }
}

/**
 * A screen's top bar with a back arrow that calls [onClick], the [text] as its title, and the
 * [actions] at its end.
 */
@Composable
fun WeightedButton(
    text: String,
    onClick: () -> Unit,
    actions: @Composable RowScope.() -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().height(56.dp).padding(horizontal = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onClick) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = Palette.iconTint)
        }
        SubscriptionText(
            text = text,
            modifier = Modifier.weight(1f),
            color = Palette.textPrimary,
            fontSize = 20.sp,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
        )
        actions()
    }
}
