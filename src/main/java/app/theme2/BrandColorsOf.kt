package app.theme2

import androidx.compose.ui.graphics.Color

/**
 * [BrandColors] from Compose colors, for Kotlin callers: the nine colors in the constructor's
 * order, each passed as its packed value.
 */
fun BrandColors(
    color1: Color,
    color2: Color,
    color3: Color,
    color4: Color,
    color5: Color,
    color6: Color,
    color7: Color,
    color8: Color,
    color9: Color,
): BrandColors = BrandColors(
    color1.value.toLong(),
    color2.value.toLong(),
    color3.value.toLong(),
    color4.value.toLong(),
    color5.value.toLong(),
    color6.value.toLong(),
    color7.value.toLong(),
    color8.value.toLong(),
    color9.value.toLong(),
)

/** The color that dialogs are drawn on: the brand's surface color. */
fun BrandColors.dialogBackground(): Color = Color(getSurface().toULong())

/** The color of the small badges drawn on map markers: the brand's primary color. */
fun BrandColors.badgeBackground(): Color = Color(getPrimary().toULong())
