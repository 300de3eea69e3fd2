package app.ui.util

/**
 * The state of one form field: its [text], the [error] shown under it (null when the text is
 * valid), and whether the user has changed it since it was filled in.
 */
data class TextFieldState @JvmOverloads constructor(
    val text: String = "",
    val error: String? = null,
    val isModified: Boolean = false,
) {
    fun hasError(): Boolean = error != null

    fun withError(error: String?): TextFieldState = copy(error = error)
}
