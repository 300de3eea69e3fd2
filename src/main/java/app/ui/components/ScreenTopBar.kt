/*
 * Lays out a fixed-height title bar that sits below the status bar. It puts an optional back
 * button and a centred title into one Box. The shared ToolbarHeight lets other screens know how
 * tall the bar is, apart from the status bar inset.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.Palette

/** The height of a screen's title bar, below the status bar. */
val ToolbarHeight: Dp = 56.dp

/**
 * A screen's title bar below the status bar: a back button at the start (unless not
 * [showBackButton]) and [title] centred; with a shadow below it when [elevated].
 */
@Composable
fun ScreenTopBar(
    title: String,
    onBack: () -> Unit,
    elevated: Boolean = false,
    modifier: Modifier = Modifier,
    showBackButton: Boolean = true,
) {
    // The shadow comes before the background, so the bar casts it around its white box. Because
    // statusBarsPadding comes before height, the 56dp applies below the inset: with a 24dp status
    // bar the whole bar is 80dp tall.
    Box(
        modifier = modifier
            .shadow(if (elevated) 4.dp else 0.dp)
            .background(Palette.white)
            .fillMaxWidth()
            .statusBarsPadding()
            .height(ToolbarHeight),
    ) {
        // With the button hidden, onBack is never called, but the title keeps its place.
        if (showBackButton) {
            IconButton(
                onClick = onBack,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 8.dp),
            ) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = Palette.textPrimary)
            }
        }
        // The 64dp on both sides keeps the centred title clear of the back button, which takes 8dp
        // of start padding plus the button itself. Because the padding is the same on both sides,
        // the title stays centred on the screen whether or not the button is shown.
        Text(
            text = title,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 64.dp),
            color = Palette.textPrimary,
            fontSize = 18.sp,
            fontWeight = FontWeight.W500,
            textAlign = TextAlign.Center,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
