package strings

/**
 * Builds the strings that the generated JSON adapters return from toString: the given text with
 * a closing parenthesis, in a builder sized to the final length.
 */
object StringBuilders {
    @JvmStatic
    fun build(capacity: Int, text: String): String =
        StringBuilder(capacity).append(text).append(')').toString()
}
