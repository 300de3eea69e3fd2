package app.ui.util

import app.ui.StringResolver

/**
 * The text for [key] in [resolver]; a key without a text reads as itself.
 */
fun translate(resolver: StringResolver, key: String): String = resolver.getString(key)
