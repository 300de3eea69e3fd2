@file:JvmName("Collections")

package app.compat.calls

import kotlin.collections.joinToString as libraryJoinToString

// Forwarders to kotlin.collections.CollectionsKt.

/**
 * Iterable.joinToString through its defaults mask: bit 0 separator, 1 prefix, 2 postfix, 3 limit,
 * 4 truncated, 5 transform; a set bit takes the library's default (", ", "", "", -1, "...", none).
 */
fun joinToString(
    iterable: Iterable<*>,
    separator: CharSequence?,
    prefix: CharSequence?,
    postfix: CharSequence?,
    transform: ((Any?) -> CharSequence)?,
    mask: Int,
): String =
    iterable.libraryJoinToString(
        separator = if (mask and 1 != 0) ", " else separator!!,
        prefix = if (mask and 2 != 0) "" else prefix!!,
        postfix = if (mask and 4 != 0) "" else postfix!!,
        transform = if (mask and 32 != 0) null else transform,
    )
