package app.ui.sheet

import androidx.compose.runtime.Composable

/**
 * The scroll edge of [ScrollEffect] for callers that pass the scroll state's maximum offset: it
 * shows while the content is taller than the screen ([maxScroll] above 0).
 */
@Composable
fun ScrollEffect(maxScroll: Int) {
    ScrollEffect(visible = maxScroll > 0)
}
