package app.theme2

import androidx.compose.ui.graphics.Color

/**
 * The app's shared colors. The named swatches hold the brand values; the role names (text,
 * divider, surface, ...) point at the swatch that the screens draw that role with. The Java callers
 * read the ones they name as packed colors through static methods of the same name (Palette.mint()).
 */
object Palette {
    // Swatches
    val navy = Color(0xFF242833)
    @JvmStatic @get:JvmName("mint")
    val mint = Color(0xFF353535)
    @JvmStatic @get:JvmName("peach")
    val peach = Color(0xFF7E8494)
    @JvmStatic @get:JvmName("cream")
    val cream = Color(0xFFD3D7E0)
    val ivory = Color(0xFFE7E9EE)
    val sky = Color(0xFFF4F5F6)
    @JvmStatic @get:JvmName("amber")
    val amber = Color(0xFFA7A7A7)
    val lavender = Color(0xFFFB4747)
    val lemon = Color(0xFFEB6B6B)
    val yellow = Color(0xFFFDCB0F)
    val gold = Color(0xFFFCCA07)
    val orange = Color(0xFFFD7342)
    val purple = Color(0xFF5C22C9)
    val green = Color(0xFF21C378)
    val slate = Color(0xFF2B3B46)
    val dark = Color(0xFF212121)
    val white = Color(0xFFFFFFFF)

    // Brand
    @JvmStatic @get:JvmName("ink")
    val ink = navy
    @JvmStatic @get:JvmName("accent")
    val accent = green
    @get:JvmName("getAccentUpper")
    val Accent = green
    @JvmStatic @get:JvmName("coral")
    val coral = lemon
    val softOrange = Color(0xFFFFE3D9)
    val secondary = slate

    // Text
    val textPrimary = navy
    @get:JvmName("getTextPrimaryUpper")
    val TextPrimary = navy
    val primaryText = navy
    val text = navy
    val textDefault = navy
    val textTitle = navy
    val titleText = navy
    val title = navy
    val heading = navy
    val headerText = navy
    val content = navy
    val foreground = navy
    val textSecondary = peach
    @get:JvmName("getTextSecondaryUpper")
    val TextSecondary = peach
    val secondaryText = peach
    val textComment = peach
    val textCaption = peach
    val label = peach
    val labelText = peach
    val hint = amber
    val TextHint = amber
    val textHighlighted = green
    val ButtonText = navy
    val cursor = green

    // Lines and states
    val divider = cream
    @get:JvmName("getDividerUpper")
    val Divider = cream
    val outline = cream
    val border = cream
    val grayLine = ivory
    val gray = amber
    val disabled = amber
    val inactive = amber
    @JvmStatic @get:JvmName("muted")
    val muted = peach
    val error = lavender
    @JvmStatic @get:JvmName("destructiveColor")
    val destructiveColor = lavender
    val warning = orange
    val endRideButton = lavender
    val pickerSelection = ivory

    // Icons
    val iconTint = navy
    val iconSecondary = peach
    val iconButtonBackground = sky

    // Surfaces
    val Container = white
    val Neutral = sky
    // A badge or divider on a white card: the light grey of the round icon backgrounds.
    val surface = sky
    // A filled card whose text is paper (white): the dark grey that the subscription cards fill
    // with under the same paper text.
    val card = mint
    val paper = white
    val sheetBackground = white
    val screenBackground = sky
    val systemBar = white
    val noteCard = sky
    val highlightCard = ivory
    val fieldBackground = sky
    val inputBackground = sky
    val chipBackground = ivory
    val buttonBackground = navy
    val uncheckedTrack = amber
    val uncheckedThumb = white
}
