/*
 * Gathers small helpers that the rest of the code calls one at a time: a composable that puts an
 * info row inside a sheet container, a message-digest helper, a hex encoder and a cache for text
 * min-lines constrainers. The digest helper returns a byte array that `toHexString` can turn into
 * lowercase hex, two characters per byte. The cache decides between the caller's previous
 * constrainer, the shared `MinLinesConstrainer.last` and a new instance, and it writes back to
 * that shared field. The file-level suppression lets this code use members of
 * `MinLinesConstrainer` and `resolveDefaults` that are not normally visible from here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.compose.foundation.text.modifiers.MinLinesConstrainer
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import app.ui.info.TitledInfoRowContent
import app.ui.sheet.SheetContainer
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

object MiscUi {
    @Composable
    fun TitledInfoRow(
        title: String,
        subtitle: String,
        description: String,
        url: String,
        enabled: Boolean,
        onClick: () -> Unit,
        onLongClick: () -> Unit,
    ) {
        SheetContainer {
            TitledInfoRowContent(title, subtitle, description, url, enabled, onClick, onLongClick)
        }
    }

    /**
     * Returns an empty array instead of throwing when either argument is null or empty, or when no
     * provider supplies the named algorithm, so an empty result does not tell the caller which
     * case happened.
     */
    fun hashWithAlgorithm(algorithm: String?, value: String?): ByteArray {
        if (algorithm.isNullOrEmpty() || value.isNullOrEmpty()) {
            return ByteArray(0)
        }

        return try {
            MessageDigest.getInstance(algorithm).apply {
                // Kotlin's `toByteArray()` encodes the string as UTF-8, so the same text always
                // hashes the same way whatever the platform charset is.
                update(value.toByteArray())
            }.digest()
        } catch (_: NoSuchAlgorithmException) {
            ByteArray(0)
        }
    }

    // Reuses the given or the last created constrainer while its inputs are unchanged.
    fun cachedTextLayout(
        previous: MinLinesConstrainer?,
        layoutDirection: LayoutDirection,
        style: TextStyle,
        density: Density,
        fontFamilyResolver: FontFamily.Resolver,
    ): MinLinesConstrainer {
        // A match needs the same direction, an equal unresolved style, the same density value
        // (font scale is not compared) and the very same resolver instance.
        if (previous != null &&
            layoutDirection == previous.layoutDirection &&
            style == previous.inputTextStyle &&
            density.density == previous.density.density &&
            fontFamilyResolver === previous.fontFamilyResolver
        ) {
            return previous
        }
        // If that fails, the shared last-created constrainer is tried with the same checks, so
        // separate callers with identical inputs share one instance.
        val last = MinLinesConstrainer.last
        if (last != null &&
            layoutDirection == last.layoutDirection &&
            style == last.inputTextStyle &&
            density.density == last.density.density &&
            fontFamilyResolver === last.fontFamilyResolver
        ) {
            return last
        }
        // A new constrainer gets the style with its defaults resolved for this direction and a
        // fresh `Density` copy, and it replaces `last`, so the next call with the same inputs
        // takes the branch above.
        return MinLinesConstrainer(
            layoutDirection,
            resolveDefaults(style, layoutDirection),
            Density(density.density, density.fontScale),
            fontFamilyResolver
        ).also { MinLinesConstrainer.last = it }
    }

    fun toHexString(bytes: ByteArray): String {
        val builder = StringBuilder(bytes.size * 2)
        for (byte in bytes) {
            // Masking with 0xFF maps a signed byte into 0..255, so byte -1 becomes 255 and prints
            // as "ff"; `Locale.US` keeps the digits ASCII.
            val hex = String.format(Locale.US, "%02x", byte.toInt() and 0xFF)
            builder.append(hex)
        }
        return builder.toString()
    }
}
