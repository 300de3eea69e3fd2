/*
 * A Compose function written out as raw composer calls that builds or reuses a scroll state and a
 * fling behavior, remembers a content holder built from messages, modifier and spacing, and passes
 * all of it to GridContent.render. The change bitmask decides whether the body is skipped.
 * Defaults are filled in only on the default path. The restart lambda captures the resolved state
 * and fling so the function can recompose itself with them.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.jvm.functions.Function0;

public abstract class ConversationComposerKt {
    public static final int $stable = 0;

    public static final void showConversationComposer(
            final k0.B_2 modifier,
            final P0.q_2 layoutModifier,
            k0.z_2 voc,
            final h0.m0_2 messages,
            final float dimensionPixelSize,
            final h0.e_2 spacing,
            e0.n flingBehavior,
            boolean keyboardOnFocus,
            final io.intercom.android.sdk.m5.conversation.ui.components.composer.h_2 voiceData,
    final Composer composer,
    int index
) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.X(1695323794);
        int changedInstance = index
                | (composerImpl.f(modifier) ? 4 : 2)
                | (composerImpl.f(layoutModifier) ? 32 : 16)
                | 0x6406080
                | (composerImpl.h(voiceData) ? 536870912 : 268435456);
        k0.z_2 state;
        e0.n fling;
        // When the change mask matches this pattern and composerImpl.C() returns true, the body is
        // skipped and the passed-in state and fling are reused.
        if ((0x12492493 & changedInstance) == 306783378 && composerImpl.C()) {
            composerImpl.P();
            state = voc;
            fling = flingBehavior;
        } else {
            composerImpl.R();
            D0.V_2 empty = D0.l_2.a;
            int flags;
            // When bit 0 of index is set and composerImpl.A() returns false, the caller's state,
            // fling and keyboard flag are kept; otherwise the defaults are built below.
            if ((index & 1) != 0 && !composerImpl.A()) {
                composerImpl.P();
                flags = changedInstance & 0xfe3ffc7f;
                state = voc;
                fling = flingBehavior;
            } else {
                Object[] os = new Object[0];
                Q4.q_2 saver = k0.z_2.u;

                boolean changedCapture1 = composerImpl.d(0) | composerImpl.d(0);
                Object initialState = composerImpl.L();
                // The initial-state object is cached in a composer slot and rebuilt only when that
                // slot is empty or the change check fires.
                if (changedCapture1 || initialState == empty) {
                    initialState = new k0.A_2(0);
                    composerImpl.f0(initialState);
                }

                state = (k0.z_2) O7.w_2.d(os, saver, (Function0) initialState, composerImpl, 0, 4);

                b0.x_2 value = a0.e0_2.a(composerImpl);

                boolean changedCapture3 = composerImpl.f(value);
                Object rememberedFling = composerImpl.L();
                // The fling behavior is rebuilt only when the value from a0.e0_2.a changes, so it
                // survives plain recomposition.
                if (changedCapture3 || rememberedFling == empty) {
                    rememberedFling = new e0.n(value);
                    composerImpl.f0(rememberedFling);
                }

                fling = (e0.n) rememberedFling;
                flags = changedInstance & 0xfe3ffc7f;
                // The default path forces keyboardOnFocus to true, whatever was passed in.
                keyboardOnFocus = true;
            }

            composerImpl.q();
            float dVar3 = spacing.getSpacing_D9Ej5fM();
            int i4 = flags & 0xe | 0x1b0;

            boolean z2 = (i4 & 0xe ^ 6) > 4 && composerImpl.f(modifier) || (i4 & 6) == 4;

            Object rememberedContent = composerImpl.L();
            // The content holder is recreated only when the slot is empty or z2 marks the modifier
            // as changed.
            if (z2 || rememberedContent == empty) {
                rememberedContent = new k0.u_2(new A0.J_2(messages, modifier, spacing));
                composerImpl.f0(rememberedContent);
            }

            GridContent.render(state, (k0.u_2) rememberedContent, layoutModifier, messages, fling, keyboardOnFocus, dimensionPixelSize, dVar3, voiceData, composerImpl, flags << 6 & 0x1c00 | 0x6c36030, flags >> 27 & 0xe);
        }

        D0.w0 dVar5 = composerImpl.t();
        if (dVar5 != null) {
            // The restart lambda receives the resolved state, fling and keyboard flag, so a
            // restart passes them back in as arguments.
            dVar5.d = new k0.b(modifier, layoutModifier, state, messages, dimensionPixelSize, spacing, fling, keyboardOnFocus, voiceData, index);
        }
    }
}
