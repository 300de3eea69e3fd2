package app.intercom.ui

/**
 * Icon shown at the end of a text field: one icon (Trailing) or a row of them (MultiTrailing).
 */
sealed class ImageResource
