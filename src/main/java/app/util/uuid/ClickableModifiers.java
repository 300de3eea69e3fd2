/*
 * Gathers helpers for two jobs: checking and writing hex text in byte buffers, and building
 * Compose modifiers. The modifier builders do one of three things. Some wrap a factory with
 * ComposedModifier.composed. Others attach a gesture block with PointerInput.pointerInput.
 * withElevation starts a new chain from EmptyModifier. The click builders take a bit mask, and
 * each set bit replaces one argument with its default.
 */
package app.util.uuid;

import material.RippleIndication;

import ui.compose.painter.ComposedModifier;
import modifier.EmptyModifier;
import ui.compose.painter.Modifier;

import app.ui.ColorValue;

import pointer.ClipGestureBlock;
import pointer.ScrollGestureBlock;
import pointer.ShadowDrawer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import interaction.InteractionSource;

import input.PointerInput;

import unnamed.ClickableFactory;

import semantics.SemanticRole;

import messages.MessageBuilder;

import text.HexTable;

import clicks.NoIndicationClickable;

import app.settings.ModifierContent;

public abstract class ClickableModifiers {
    public static final int SEPARATOR_INDEX = 0;

    public static final void expectHyphen(int i, String str) {
        if (str.charAt(i) != '-') {
            throw new IllegalArgumentException(MessageBuilder.start(i, "Expected '-' (hyphen) at index ", ", but was '").append(str.charAt(i)).append('\'').toString());
        }
    }

    // Writes the low i2 bytes of j as hex digit pairs, last byte first, ending at index i + i2 * 2.
    public static final void writeHexBytes(int i, int i2, long j, byte[] bArr) {
        int i3 = (i2 * 2) + i;
        for (int i4 = 0; i4 < i2; i4++) {
            // Each table entry holds two output bytes, its low byte for the later index and its
            // high byte for the earlier one. For i = 0, i2 = 2, j = 0xABCD, 0xCD fills indices 3
            // and 2, then 0xAB fills 1 and 0.
            int e = HexTable.HEX_DIGITS[(int) (255 & j)];
            bArr[i3 - 1] = (byte) e;
            int i5 = i3 - 2;
            bArr[i5] = (byte) (e >> 8);
            j >>= 8;
            i3 = i5;
        }
    }

    public static Modifier withOptions(Modifier modifier, InteractionSource interactionSource, RippleIndication indication, boolean z, SemanticRole role, Function0 onClick, int i) {
        // Bit 1 clears interactionSource, bit 4 sets z to true and bit 16 clears role; for i = 5
        // the source and z take defaults while role is kept.
        if ((i & 1) != 0) {
            interactionSource = null;
        }
        if ((i & 4) != 0) {
            z = true;
        }

        if ((i & 16) != 0) {
            role = null;
        }
        return ComposedModifier.composed(modifier, new ClickableFactory(interactionSource, indication, z, role, onClick));
    }

    public static Modifier withVisibility(Modifier modifier, InteractionSource interactionSource, boolean z, Function0 function0, int i) {
        InteractionSource source = (i & 1) != 0 ? null : interactionSource;
        // Same scheme with bit 1 for the source and bit 2 for z.
        if ((i & 2) != 0) {
            z = true;
        }
        return ComposedModifier.composed(modifier, new NoIndicationClickable(source, z, function0));
    }

    public static Modifier withModifier(Modifier modifier, Function0 action) {
        return ComposedModifier.composed(modifier, new ModifierContent(1, action));
    }

    public static final Modifier withScroll(Modifier modifier) {
        // The constant Unit key means the gesture block is never restarted by a key change.
        return PointerInput.pointerInput(modifier, Unit.INSTANCE, new ScrollGestureBlock(2, null));
    }

    public static final Modifier withClip(Modifier modifier) {
        return PointerInput.pointerInput(modifier, Unit.INSTANCE, new ClipGestureBlock(2, null));
    }

    public static Modifier withElevation(float f) {
        return androidx.compose.ui.draw.a_2.a(EmptyModifier.INSTANCE, new ShadowDrawer(f, 0, 0, 0.15f, ColorValue.BLACK));
    }
}
