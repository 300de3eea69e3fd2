package app.startup

import app.theme2.BrandColors
import app.theme.extras.ExtraColors
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * What the root navigation graph reads from [StartupViewModel]: the brand colors of the rider
 * settings, the defaults until the settings have loaded.
 */
class RootGraphParams(viewModel: StartupViewModel) {
    private val colors = MutableStateFlow(StartupViewModel.toThemeColors(viewModel.userFlow.dataStore.value))

    /** The current brand colors. */
    val themeColors: StateFlow<Pair<BrandColors, ExtraColors>> = colors.asStateFlow()

    /** Replaces the brand colors with those of newly loaded settings. */
    fun update(themeColors: Pair<BrandColors, ExtraColors>) {
        colors.value = themeColors
    }
}
