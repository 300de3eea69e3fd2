package app.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.Palette
import app.ui.components2.WeightedButton

/**
 * A screen's top bar: the back button and [title] (components2's top bar) below the status bar;
 * when [elevated] the bar casts a shadow over the content below it.
 */
@Composable
fun ScreenTopBar(
    title: String,
    onBack: () -> Unit,
    elevated: Boolean = true,
    modifier: Modifier = Modifier,
) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        color = Palette.white,
        shadowElevation = if (elevated) 4.dp else 0.dp,
    ) {
        WeightedButton(title = title, onBack = onBack, modifier = Modifier.statusBarsPadding())
    }
}
