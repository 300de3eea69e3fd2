/*
 * A toast's message text and its duration value.
 */
package app.navigation

data class ToastData(val message: String, val duration: Int)
