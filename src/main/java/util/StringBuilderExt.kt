package util

/**
 * Finishes the toString texts that are started in a StringBuilder.
 */
object StringBuilderExt {
    /** Appends the number and then the closing character, and returns the whole string. */
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Int, suffix: Char): String =
        builder.append(value).append(suffix).toString()
}
