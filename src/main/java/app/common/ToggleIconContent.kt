package app.common

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors
import tormevan.app.R

/**
 * An icon whose tint shows an on/off state, as the compiled content of an icon button (a function
 * of the composer and its changed flags). Kind 7 is the map's filter icon: the theme's accent
 * while [active] (a filter is set), else its foreground.
 */
class ToggleIconContent(
    val active: Boolean,
    val kind: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    private val content: @Composable () -> Unit = {
        when (kind) {
            7 -> {
                val colors = LocalAppColors.current
                Icon(
                    painter = painterResource(R.drawable.ic_map_filter),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = if (active) colors.accent else colors.foreground
                )
            }
            else -> throw IllegalArgumentException("No toggle icon of kind $kind")
        }
    }
}
