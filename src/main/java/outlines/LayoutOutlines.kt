package outlines

/**
 * Starts the messages of the layout modifiers' argument checks (a weight's "invalid weight ...").
 */
object LayoutOutlines {
    /** A builder holding the prefix, the value and the suffix, for the caller to finish. */
    @JvmStatic
    fun buildMessage(prefix: String, value: Float, suffix: String): StringBuilder =
        StringBuilder().append(prefix).append(value).append(suffix)
}
