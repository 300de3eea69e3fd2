package app.map

/**
 * What a map marker keeps in its tag: the size of its icon in pixels and the icon's anchor as
 * fractions of that size (the map's own default anchor, the middle of the bottom edge, unless
 * given), with the vehicle it stands for and whether it is drawn highlighted. The map's touch
 * handling tests a tap against the box that these place around the marker.
 */
data class MarkerBounds(
    val width: Int,
    val height: Int,
    val anchor: Pair<Float, Float> = Pair(0.5f, 1f),
    val vehicleId: Int? = null,
    val highlighted: Boolean = false,
)
