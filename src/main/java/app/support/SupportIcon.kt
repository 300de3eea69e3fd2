package app.support

/**
 * The icons of the support entries that the app draws from its own resources, by the key that an
 * entry's icon field names; a key that the app doesn't know is [unknown], which has no drawable of
 * its own (the support screen shows the chat icon for it).
 */
enum class SupportIcon(val key: String, val id: Int?) {
    unknown("unknown", null),
}
