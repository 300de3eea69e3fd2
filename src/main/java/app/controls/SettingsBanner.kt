package app.controls

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.Palette

/**
 * The home screen's banner from the rider settings: its text in a strip at the top of the screen,
 * or nothing while there is none (before the settings load, or when they give none).
 */
@Composable
fun SettingsBanner(banner: String?) {
    if (banner.isNullOrBlank()) return
    Text(
        text = banner,
        modifier = Modifier.fillMaxWidth().background(Palette.accent).statusBarsPadding().padding(12.dp),
        color = Palette.white,
    )
}
