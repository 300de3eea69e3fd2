package textutil

/**
 * Builds short descriptive strings, such as the toString of the generated JSON adapters.
 */
object StringHelper {
    /**
     * Returns text, built in a buffer sized to capacity (the length of the text).
     */
    @JvmStatic
    fun describe(capacity: Int, text: String): String = StringBuilder(capacity).append(text).toString()
}
