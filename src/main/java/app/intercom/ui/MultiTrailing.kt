/*
 * Image resource with separate lists of static and animated icon ids, either of which may hold
 * nulls.
 */
package app.intercom.ui

data class MultiTrailing(
    val staticIcons: List<Int?>,
    val animatedIcons: List<Int?>,
) : ImageResource()
