package app.ui

/**
 * Looks up the app's translated texts by key. A key that has no text reads as the key itself,
 * so a missing translation shows its key instead of an empty label.
 */
class StringResolver(private val texts: Map<String, String> = emptyMap()) {

    /** The texts by key; empty until the texts have loaded. */
    val items: Map<String, String> get() = texts

    fun getString(key: String): String = texts[key] ?: key

    fun resolve(key: String): String = getString(key)

    fun resolveString(key: String): String = getString(key)

    fun translate(key: String): String = getString(key)

    operator fun get(key: String): String = getString(key)

    fun contains(key: String): Boolean = texts.containsKey(key)
}
