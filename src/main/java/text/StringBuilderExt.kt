package text

/**
 * Finishes the toString texts that the state classes start in a StringBuilder.
 */
object StringBuilderExt {
    /** Appends the flag and then the closing text, and returns the whole string. */
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Boolean, suffix: String): String =
        builder.append(value).append(suffix).toString()

    /** Appends the flag and then the closing text, and returns the whole string. */
    @JvmStatic
    fun appendAndToString(builder: StringBuilder, value: Boolean, suffix: String): String =
        builder.append(value).append(suffix).toString()
}
