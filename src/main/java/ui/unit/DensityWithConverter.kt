/*
 * Implements Density with a fixed density and fontScale. Every conversion between sp and dp goes
 * through the FontScaleConverter, while dp and px are converted by multiplying or dividing by
 * density.
 */
package ui.unit

import app.core.TextSizes
import app.task.ComposeGroups
import fontscale.FontScaleConverter

data class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    private val converter: FontScaleConverter
) : Density {
    /**
     * Example: with density 2, 10 px gives 5 dp, and the converter's sp for 5 dp is returned
     * packed as Sp.
     */
    override fun convertIntToSp(px: Int): Long = convertToSp(intToDp(px))

    /**
     * Throws IllegalStateException for any value that is not Sp; otherwise returns the converter's
     * dp value for the raw sp number.
     */
    override fun convertSpToPxLong(sp: Long): Float {
        // 4294967296L is the Sp unit type
        check(TextUnitType.equalsType(TextUnit.typeOf(sp), 4294967296L)) { "Only Sp can convert to Px" }
        return converter.convertSpToDp(TextUnit.rawValueOf(sp))
    }

    override fun convertPxToSp(px: Float): Long = convertToSp(toDp(px))

    /**
     * This is plain float division, so a density of 0 gives Infinity or NaN.
     */
    override fun intToDp(px: Int): Float = px / density

    override fun toDp(px: Float): Float = px / density

    override fun toPx(dp: Float): Float {
        return dp * density
    }

    /**
     * Math.round rounds halves up, so 2.5 px gives 3.
     */
    override fun roundSpToPx(sp: Long): Int = Math.round(toPxFromSp(sp))

    override fun roundToPx(px: Float): Int = ComposeGroups.roundDpToPx(this, px)

    override fun convertToSp(px: Float): Long = TextSizes.packWithFloat(
        4294967296L,
        converter.convertDpToSp(px)
    )

    override fun toDpSize(size: Long): Long = ComposeGroups.dpSizeOf(size, this)

    override fun toPxFromSp(sp: Long): Float = ComposeGroups.spToPx(sp, this)

    override fun toDpFromSp(sp: Long): Long = ComposeGroups.dpFromSp(sp, this)
}
