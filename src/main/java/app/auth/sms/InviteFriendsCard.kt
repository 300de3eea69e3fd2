/*
 * Emits the invite-friends card each time the composition invokes it: one column node, modified by
 * padding, clip, tint, click and inner padding, with an emoji and a title as its children. The
 * click handler and string resolver come from the constructor. The brand colors are read from
 * ThemeProvider.ThemeLocal, once for the tint and again for the title.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")
package app.auth.sms

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import app.compat.bridge.Text
import app.compat.bridge.TextUnit
import app.theme2.BrandColors
import app.theme2.Palette
import app.theme2.ThemeProvider
import app.ui.StringResolver
import app.ui.util.SystemBarsKt

/**
 * Composable invite-friends card of the rate-ride screen: a rounded card tinted with the brand
 * color at 10% alpha, clickable, holding a handshake emoji and the "invite.friends" title. It is
 * kind 5 of app.checkout.ComposeDispatcher, the merged holder of such contents.
 */
class InviteFriendsCard(
    @JvmField val onClick: Function0<Unit>?,
    @JvmField val strings: StringResolver?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val unit = Unit
        val composer = composerArg as androidx.compose.runtime.Composer
        // Nothing below runs only when the low two bits of the mask are 2 and the composer is
        // skipping.
        if (((changedArg as Number).toInt() and 3) == 2) {
            val skipping = composer as androidx.compose.runtime.ComposerImpl
            if (skipping.skipping) {
                skipping.skipToGroupEnd()
                return unit
            }
        }
        val modifier = androidx.compose.ui.Modifier
        val padding = 24f
        // The card is inset 24 on the sides and 32 on top, with corner radius 16.
        val cardModifier = app.compat.calls.padding(modifier, padding, 32f, padding, 0.0f, 8).clip(RoundedCornerShape(16))
        val impl = composer as androidx.compose.runtime.ComposerImpl
        // The theme local is read inside a replace group; the title's color read below uses the
        // same group key.
        impl.startReplaceGroup(-1555553176)
        val localColors = ThemeProvider.ThemeLocal
        val colors = impl.consume(localColors) as BrandColors
        impl.endReplaceGroup()
        // The background is the brand color at 10% alpha.
        val backgroundModifier = cardModifier.background(Color(colors.getPrimary().toULong()).copy(alpha = 0.1f), RectangleShape)
        // onClick must not be null: this non-nullable cast throws on null before any node is
        // emitted.
        val onClick = this.onClick as Function0<Unit>
        // Clickable sits between the tint and the inner 24 padding on every side, so taps count
        // anywhere in the tinted area, padding included.
        val contentModifier = app.compat.calls.padding(backgroundModifier.clickable(onClick = onClick), padding, padding, padding, padding)
        // Children stack from the top and are centered horizontally.
        val measurePolicy = app.compat.bridge.Column.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top,
            androidx.compose.ui.Alignment.CenterHorizontally, impl, 0)
        val compositeKeyHash = impl.compoundKeyHash
        val localMap = impl.currentCompositionLocalMap
        val materializedModifier = app.compat.bridge.ComposedModifier.materializeModifier(impl, contentModifier)
        val constructor = app.compat.bridge.ComposeUiNode.Constructor
        impl.startReusableNode()
        // A node is created only while the composer is inserting; later passes reuse it, and only
        // the updaters below change it.
        if (impl.inserting) {
            impl.createNode(constructor)
        } else {
            impl.useNode()
        }
        app.compat.bridge.Updater.set(impl, measurePolicy, app.compat.bridge.ComposeUiNode.SetMeasurePolicy)
        app.compat.bridge.Updater.set(impl, localMap, app.compat.bridge.ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = app.compat.bridge.ComposeUiNode.SetCompositeKeyHash
        // The key hash is written on insertion or when it differs from the remembered value;
        // otherwise this write is skipped.
        if (impl.inserting || impl.rememberedValue() != compositeKeyHash) {
            app.compat.bridge.Updater.set(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
        }
        app.compat.bridge.Updater.set(impl, materializedModifier, app.compat.bridge.ComposeUiNode.SetModifier)
        // The emoji and the title share this W600 weight, full width and TextAlign(3).
        val fontWeight = androidx.compose.ui.text.font.FontWeight.W600
        val emojiSize = TextUnit.getSp(21)
        // The emoji takes the palette's secondary text color, while the title below takes the
        // brand primary.
        val emojiColor = Palette.textSecondary
        val emojiLineHeight = TextUnit.getSp(28)
        // A centered emoji is shown at full width, 21 sp on 28 sp line height.
        Text.Text("\ud83e\udd1d", app.compat.bridge.Size.fillMaxWidth(modifier, 1.0f), emojiColor, emojiSize, fontWeight, 0L, null,
            app.compat.calls.TextAlign(3), emojiLineHeight, 0, false, 0, null, null, impl, 199734, 6, 63952)
        val title = SystemBarsKt.resolveString(strings, "invite.friends", impl)
        val titleSize = TextUnit.getSp(16)
        impl.startReplaceGroup(-1555553176)
        val titleColors = impl.consume(localColors) as BrandColors
        impl.endReplaceGroup()
        // The title's brand primary is at full alpha, unlike the 10% tint, and is set at 16 sp on
        // a 24 sp line.
        val titleColor = Color(titleColors.getPrimary().toULong())
        val titleLineHeight = TextUnit.getSp(24)
        Text.Text(title, app.compat.bridge.Size.fillMaxWidth(modifier, 1.0f), titleColor, titleSize, fontWeight, 0L, null, app.compat.calls.TextAlign(3),
            titleLineHeight, 0, false, 0, null, null, impl, 199728, 6, 63952)
        // This closes the column opened by the node construction above.
        impl.endNode()
        return unit
    }
}
