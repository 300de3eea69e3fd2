package text

/**
 * Finishes strings that callers have started in a StringBuilder: the generated adapters' names and
 * the toString texts of the state classes.
 */
object StringBuilderExt {
    /** The given text with a closing parenthesis, in a builder sized to the final length. */
    @JvmStatic
    fun build(capacity: Int, text: String): String =
        StringBuilder(capacity).append(text).append(')').toString()

    /** Appends the flag and then the closing text, and returns the whole string. */
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Boolean, suffix: String): String =
        builder.append(value).append(suffix).toString()

    /** Appends the flag and then the closing text, and returns the whole string. */
    @JvmStatic
    fun appendAndToString(builder: StringBuilder, value: Boolean, suffix: String): String =
        builder.append(value).append(suffix).toString()
}
