/*
 * Draws the comment field's placeholder when the composition invokes it; the resolver kept from
 * construction supplies the localized text.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.auth.sms

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.compat.bridge.Text
import app.ui.StringResolver
import app.ui.util.SystemBarsKt

/**
 * Composable placeholder of the rate-ride screen's comment field: the "add.comment.placeholder"
 * text at weight 500. It is kind 3 of app.flow.PaymentContentRenderer, the merged holder of such
 * contents.
 */
class CommentPlaceholder(@JvmField val strings: StringResolver?) : Function2<Any?, Any?, Any?> {
    override fun invoke(o: Any?, o2: Any?): Any? {
        val composer = o as androidx.compose.runtime.Composer
        // It skips only when the low two bits are 2 and the composer is skipping, for example a
        // mask of 6 (6 and 3 is 2); any other mask draws.
        if (((o2 as Number).toInt() and 3) == 2) {
            val composerImpl = composer as androidx.compose.runtime.ComposerImpl
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return Unit
            }
        }
        // Only the weight is fixed; the color and three text units go in as Unspecified.
        Text.Text(androidx.compose.ui.Modifier, SystemBarsKt.resolveString(strings, "add.comment.placeholder", composer), Color.Unspecified, null,
            androidx.compose.ui.unit.TextUnit.Unspecified.packedValue, FontWeight(500), androidx.compose.ui.unit.TextUnit.Unspecified.packedValue,
            androidx.compose.ui.unit.TextUnit.Unspecified.packedValue, composer, 0, 0)
        return Unit
    }
}
