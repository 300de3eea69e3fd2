package app.ui.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.StringResolver

/**
 * The text for [key], looked up once and kept until the resolver or the key changes.
 */
@Composable
fun resolveString(resolver: StringResolver, key: String): String =
    remember(resolver, key) { resolver.getString(key) }
