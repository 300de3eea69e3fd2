/*
 * Runs a LinkClickLambda effect for a text and LinkTarget pair in Compose, rebuilding it when
 * either argument reports a change; mixHash is a separate integer bit mixer.
 */
package app.ui.payment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.intercom.ui.RestartScopeLambda;
import app.links.LinkTarget;
import app.ui.links.LinkClickLambda;

public abstract class RichTextLinkKt {

    public static final void LinkText(
            String text,
            LinkTarget style,
            Composer composer,
            int changedFlags) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.X(1144143026);
        int dirty;
        if ((changedFlags & 6) == 0) {
            dirty = (composer2.f(text) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            // Bit 0x40 of changedFlags selects whether f or h compares style; a zero field gets 32
            // when that check returns true and 16 otherwise.
            dirty |= ((changedFlags & 0x40) == 0 ? composer2.f(style) : composer2.h(style)) ? 32 : 16;
        }
        // Skipped only when bit 0 is clear, both fields have their low bit set (18 is bits 1 and
        // 4) and C() returns true.
        if ((dirty & 0x13) == 18 && composer2.C()) {
            composer2.P();
        } else {
            composer2.V(-1451301209);
            // The LinkClickLambda is rebuilt when text's field is 0b010 (4), style's is 0b010
            // (32), or bit 0x40 is set and h(style) is true.
            boolean invalid = (dirty & 0xe) == 4
                    | ((dirty & 0x70) == 32 || (dirty & 0x40) != 0 && composer2.h(style));
            Object rememberedValue = composer2.L();
            if (invalid || rememberedValue == D0.l_2.a) {
                rememberedValue = new LinkClickLambda(text, style, null);
                composer2.f0(rememberedValue);
            }
            ph.d_2 effect = (ph.d_2) rememberedValue;
            composer2.p(false);
            D0.d_2.i(text, style, effect, composer2);
        }
        D0.w0 scope = composer2.t();
        if (scope != null) {
            scope.d = new RestartScopeLambda(text, style, changedFlags, 9);
        }
    }

    // Scrambles the bits of a hash code with the MurmurHash3 constants
    public static int mixHash(int h) {
        // Multiplying in long and casting back keeps the same low 32 bits as an int
        // multiplication; the steps are multiply, rotate left by 15, multiply again.
        return (int) (Integer.rotateLeft((int) (h * -862048943L), 15) * 461845907L);
    }
}
