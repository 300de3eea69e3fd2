/*
 * Trailing image with a resource id, an optional description id, a tint flag and an optional click
 * handler.
 */
package app.intercom.ui

data class Trailing(
    val idRes: Int,
    val contentDescription: Int? = null,
    val isTintable: Boolean,
    val onClick: (() -> Unit)? = null,
) : ImageResource()
