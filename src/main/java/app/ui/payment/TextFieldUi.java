/*
 * Text field UI built from three functions that share one protocol. Each records a 3-bit flag slot
 * per argument in dirty masks and skips building when every slot is unchanged and composerImpl.C()
 * agrees. Each then stores an object holding its arguments on the scope from composerImpl.t().
 * textField resolves its defaults, colors and modifiers and hands them to p0.j_2.a. decorationBox
 * derives the transformed text, focus phase and label colors for Mf.t_2.a. caption_vYshYoc wraps
 * its content in an optional text style.
 */
package app.ui.payment;

import kotlin.jvm.functions.Function1;

public abstract class TextFieldUi {
    public static Thread thread;

    /**
     * Phase and emptiness follow the transformed text, not the raw value; a transformation that
     * turns an empty value into a prefix makes an unfocused field count as UnfocusedNotEmpty.
     */
    public static final void decorationBox(String value, ph.d_2 innerTextField, D1.M_2 visualTransformation,
            L0.b label, L0.b placeholder, L0.b trailingIcon, boolean singleLine, boolean enabled,
            boolean isError, g0.k_2 interactionSource, h0.m0_2 contentPadding, o0.f_2 shape, u0.h0_2 colors,
            D0.m_2 composer, int changed) {
        D0.q_2 composerImpl = (D0.q_2) composer;
        composerImpl.X(-1102660609);
        int dirty;
        // Nonzero caller flags are kept. Otherwise the slot gets its high flag (4, 32, 256, ...)
        // when the composer check returns true, or its low flag (2, 16, 128, ...) when it returns
        // false.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.f(value) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.h(innerTextField) ? 32 : 16;
        }
        int unchanged128 = 128;
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.f(visualTransformation) ? 256 : 128;
        }
        int unchanged1024 = 1024;
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.h(label) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.h(placeholder) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            // No argument exists for the bits 16-17 slot, so that slot is filled by checking null.
            dirty |= composerImpl.h(null) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composerImpl.h(trailingIcon) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composerImpl.g(singleLine) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composerImpl.g(enabled) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composerImpl.g(isError) ? 536870912 : 268435456;
        }
        // The four trailing arguments are always checked, whatever changed holds, into slots at
        // bits 1-2, 4-5, 7-8 and 10-11.
        int dirtyExtra = (composerImpl.f(interactionSource) ? 4 : 2) | (composerImpl.f(contentPadding) ? 32 : 16)
                | (composerImpl.f(shape) ? 256 : unchanged128) | (composerImpl.f(colors) ? 2048 : unchanged1024);
        // 0x12492493 is 306783379, so this test needs bit 0 clear and the low flag set in every
        // slot. The 0x493 and 1170 test does the same for the four extra slots.
        if ((dirty & 0x12492493) == 306783378 && (dirtyExtra & 0x493) == 1170 && composerImpl.C()) {
            composerImpl.P();
        } else {
            composerImpl.W(1391157052);
            // The remembered transform is stale when the value slot shows 4 or the
            // visualTransformation slot shows 256.
            int invalid = ((dirty & 0xe) == 4 ? 1 : 0) | ((dirty & 0x380) == 256 ? 1 : 0);
            Object remembered = composerImpl.L();
            // Also recomputed when the stored object is D0.l_2.a; the result is stored back with
            // f0, so later passes reuse it.
            if (invalid != 0 || remembered == D0.l_2.a) {
                remembered = visualTransformation.a(new x1.f_2(6, value, null));
                composerImpl.f0(remembered);
            }
            D1.K_2 transformedText = (D1.K_2) remembered;
            composerImpl.p(false);
            String text = transformedText.a.a;
            Mf.l_2 inputPhase;
            // Focus wins over content, so a focused empty field is Focused; otherwise an empty
            // transformed text gives UnfocusedEmpty.
            if ((Boolean) FocusStates.collectIsFocused(interactionSource, composerImpl, dirtyExtra & 0xe).getValue()) {
                inputPhase = Mf.l_2.Focused;
            } else if (text.length() == 0) {
                inputPhase = Mf.l_2.UnfocusedEmpty;
            } else {
                inputPhase = Mf.l_2.UnfocusedNotEmpty;
            }
            Mf.i_2 colorForPhase = new Mf.i_2(interactionSource, colors, enabled, isError);
            D0.d1_2 localTypography = u0.R1_2.b;
            u0.Q1_2 typography = (u0.Q1_2) composerImpl.k(localTypography);
            x1.M_2 largeStyle = typography.g;
            long largeStyleColor = largeStyle.b();
            long unspecified = W0.v_2.m;
            boolean largeUnspecified = W0.v_2.d(largeStyleColor, unspecified);
            x1.M_2 smallStyle = typography.l;
            boolean overrideColor;
            // Override the label colors when exactly one of the two typography styles has no color set
            if (largeUnspecified && !W0.v_2.d(smallStyle.b(), unspecified)
                    || !W0.v_2.d(largeStyle.b(), unspecified) && W0.v_2.d(smallStyle.b(), unspecified)) {
                // For example, large unspecified and small set gives true, while both unspecified
                // or both set gives false and leaves the typography colors untouched.
                overrideColor = true;
            } else {
                overrideColor = false;
            }
            Mf.t_2 decoration = Mf.t_2.a;
            composerImpl.W(1391194766);
            long smallColor = ((u0.Q1_2) composerImpl.k(localTypography)).l.b();
            composerImpl.W(1391196585);
            // Only an unspecified small color is replaced by the phase color; an explicit
            // typography color always survives.
            if (overrideColor && smallColor == unspecified) {
                smallColor = ((W0.v_2) colorForPhase.invoke(inputPhase, composerImpl, 0)).a;
            }
            composerImpl.p(false);
            composerImpl.p(false);
            composerImpl.W(1391200880);
            long largeColor = ((u0.Q1_2) composerImpl.k(localTypography)).g.b();
            composerImpl.W(1391202761);
            // The large style color follows the same rule, inside its own pair of W calls and
            // p(false) calls.
            long resolvedLargeColor = overrideColor && largeColor == unspecified
                    ? ((W0.v_2) colorForPhase.invoke(inputPhase, composerImpl, Integer.valueOf(0))).a
                    : largeColor;
            composerImpl.p(false);
            composerImpl.p(false);
            boolean hasLabel = label != null;
            // Mf.t_2.a receives the phase, both resolved colors, the phase color lambda and
            // whether a label exists, and Mf.h_2 captures the remaining arguments plus
            // overrideColor.
            decoration.a(inputPhase, smallColor, resolvedLargeColor, colorForPhase, hasLabel,
                    L0.c_2.b(790678428, composerImpl, new Mf.h_2(label, placeholder, text, colors, enabled, isError,
                            interactionSource, trailingIcon, shape, innerTextField, singleLine, contentPadding,
                            overrideColor)),
                    composerImpl, 1769472);
        }
        // Runs on both the skip path and the build path; a non-null scope gets an Mf.c_2 with the
        // original arguments and changed.
        D0.w0 updateScope = composerImpl.t();
        if (updateScope != null) {
            updateScope.d = new Mf.c_2(value, innerTextField, visualTransformation, label, placeholder, trailingIcon,
                    singleLine, enabled, isError, interactionSource, contentPadding, shape, colors, changed);
        }
    }

    /**
     * Fills defaults for textStyle, maxLines, minLines, interactionSource and shape, derives the
     * text and cursor colors from colors, and passes everything to p0.j_2.a with an Mf.j_2
     * decoration lambda.
     */
    public static final void textField(D1.D_2 value, Function1 onValueChange, P0.q_2 modifier, boolean enabled,
            x1.M_2 textStyle, L0.b label, L0.b placeholder, L0.b trailingIcon, boolean isError, String errorMessage,
            D1.M_2 visualTransformation, p0.f0_2 keyboardOptions, p0.e0_2 keyboardActions, boolean singleLine,
            int maxLines, int minLines, g0.k_2 interactionSource, o0.f_2 shape, u0.h0_2 colors, D0.m_2 composer,
            int changed) {
        D0.q_2 composerImpl = (D0.q_2) composer;
        composerImpl.X(1600186785);
        // These flags are computed without consulting changed; fixed constants such as 0x16000 and
        // 0x6000000 fill slots that get no check.
        int dirtyValue = changed | (composerImpl.f(value) ? 4 : 2) | (composerImpl.h(onValueChange) ? 32 : 16);
        int dirtyModifier = dirtyValue | (composerImpl.f(modifier) ? 256 : 128);
        int dirtyLabel = dirtyModifier | (composerImpl.g(enabled) ? 2048 : 1024) | 0x16000
                | (composerImpl.h(label) ? 1048576 : 524288);
        int defaultMinLines = 1;
        int dirty = dirtyLabel | (composerImpl.h(placeholder) ? 8388608 : 4194304) | 0x6000000
                | (composerImpl.h(trailingIcon) ? 536870912 : 268435456);
        int dirtyExtra = 0x30000 | (composerImpl.g(isError) ? 4 : 2) | (composerImpl.f(errorMessage) ? 32 : 16)
                | (composerImpl.f(visualTransformation) ? 256 : 128) | (composerImpl.f(keyboardOptions) ? 2048 : 1024)
                | (composerImpl.f(keyboardActions) ? 16384 : 8192) | 0x16c80000;
        int dirtyColors = composerImpl.f(colors) ? 4 : 2;
        x1.M_2 resolvedStyle;
        g0.k_2 resolvedInteractionSource;
        o0.f_2 resolvedShape;
        // Skips only when both masks pass the 0x12492493 test and the colors slot holds 2.
        if ((dirty & 0x12492493) == 306783378 && (dirtyExtra & 0x12492493) == 306783378 && (dirtyColors & 3) == 2
                && composerImpl.C()) {
            composerImpl.P();
            resolvedStyle = textStyle;
            resolvedInteractionSource = interactionSource;
            resolvedShape = shape;
        } else {
            composerImpl.R();
            int dirtyResolved;
            int dirtyExtraResolved;
            // The caller's textStyle, maxLines, interactionSource, shape and minLines are kept
            // only when bit 0 of changed is set and composerImpl.A() is false; otherwise minLines
            // stays 1.
            if ((changed & 1) != 0 && !composerImpl.A()) {
                composerImpl.P();
                defaultMinLines = minLines;
                resolvedInteractionSource = interactionSource;
                resolvedShape = shape;
                // Both branches clear bits 16-18 of dirty, and bits 19-21 and 28-30 of dirtyExtra,
                // before the flags are passed on.
                dirtyResolved = dirty & ~0x70000;
                dirtyExtraResolved = dirtyExtra & 0x8fc7ffff;
            } else {
                x1.M_2 localStyle = (x1.M_2) composerImpl.k(u0.P1_2.a);
                dirtyResolved = dirty & ~0x70000;
                // The default path ignores the caller's maxLines, using 1 for singleLine and
                // otherwise Integer.MAX_VALUE.
                maxLines = singleLine ? 1 : Integer.MAX_VALUE;
                composerImpl.W(1398612757);
                Object remembered = composerImpl.L();
                textStyle = localStyle;
                // The remembered value is reused unless it equals D0.l_2.a, in which case
                // a0.f0_2.i supplies one.
                resolvedInteractionSource = (g0.k_2) (remembered == D0.l_2.a ? a0.f0_2.i(composerImpl) : remembered);
                composerImpl.p(false);
                u0.v1_2 defaults = u0.v1_2.a;
                resolvedShape = u0.v1_2.c(composerImpl);
                dirtyExtraResolved = dirtyExtra & 0x8fc7ffff;
            }
            resolvedStyle = textStyle;
            composerImpl.q();
            composerImpl.W(1398621832);
            long textColor = resolvedStyle.b();
            // Without an explicit style color, the color comes from the enabled state
            if (textColor == W0.v_2.m) {
                composerImpl.V(9804418);
                // An enabled field picks colors.a and a disabled one colors.b; the value passes
                // through D0.d_2.X before use.
                long stateColor = enabled ? colors.a : colors.b;
                D0.c1_2 textColorState = D0.d_2.X(new W0.v_2(stateColor), composerImpl);
                composerImpl.p(false);
                textColor = ((W0.v_2) textColorState.getValue()).a;
            }
            composerImpl.p(false);
            x1.M_2 mergedStyle = resolvedStyle.d(new x1.M_2(textColor, 0L, null, null, 0L, 0, 0L, 16777214));
            // The u0.v1_2.d modifier is wrapped with a Cf.k2_2 built from isError and
            // errorMessage, and size bounds from u0.v1_2.c and u0.v1_2.b are applied on top.
            P0.q_2 semanticsModifier = P0.a_2.a(
                    u0.v1_2.d(modifier, enabled, isError, resolvedInteractionSource, colors),
                    new Cf.k2_2(isError, errorMessage));
            P0.q_2 sizedModifier = androidx.compose.foundation.layout.d_2.a(u0.v1_2.c, u0.v1_2.b, semanticsModifier);
            composerImpl.V(-1446422485);
            // An error picks colors.d, otherwise colors.c, and the color is wrapped in a W0.b0_2
            // for the cursor.
            long cursorColorValue = isError ? colors.d : colors.c;
            D0.c1_2 cursorColorState = D0.d_2.X(new W0.v_2(cursorColorValue), composerImpl);
            composerImpl.p(false);
            long cursorColor = ((W0.v_2) cursorColorState.getValue()).a;
            W0.b0_2 cursorBrush = new W0.b0_2(cursorColor);
            L0.b decoration = L0.c_2.b(-1382540642, composerImpl,
                    new Mf.j_2(value, label, visualTransformation, placeholder, trailingIcon, singleLine, enabled,
                            isError, resolvedInteractionSource, resolvedShape, colors));
            // Shifting by 9 moves each slot up three slots. 0x380000 then picks bits 19-21, taken
            // from bits 10-12 (keyboardOptions), and 0x1c00000 picks bits 22-24, taken from bits
            // 13-15 (keyboardActions).
            int shiftedExtra = dirtyExtraResolved << 9;
            // The last flag word moves bits 7-9 down by 3, so visualTransformation's 128 or 256
            // becomes 16 or 32.
            p0.j_2.a(value, onValueChange, sizedModifier, enabled, mergedStyle, keyboardOptions, keyboardActions,
                    singleLine, maxLines, defaultMinLines, visualTransformation, null, resolvedInteractionSource,
                    cursorBrush, decoration, composerImpl,
                    dirtyResolved & 0xfc7e | 0x380000 & shiftedExtra | shiftedExtra & 0x1c00000 | 0x6000000,
                    dirtyExtraResolved >> 3 & 0x70 | 0x30c06, 4096);
            // Records the minLines actually used, so the update scope receives 1 on the default
            // path.
            minLines = defaultMinLines;
        }
        D0.w0 updateScope = composerImpl.t();
        if (updateScope != null) {
            // Mf.b receives the resolved style, interaction source, shape and maxLines, which may
            // differ from the caller's values.
            updateScope.d = new Mf.b(value, onValueChange, modifier, enabled, resolvedStyle, label, placeholder,
                    trailingIcon, isError, errorMessage, visualTransformation, keyboardOptions, keyboardActions,
                    singleLine, maxLines, minLines, resolvedInteractionSource, resolvedShape, colors, changed);
        }
    }

    /**
     * Wraps function2 in an Mf.k_2 lambda with color and, when a textStyle is in effect, runs it
     * through u0.P1_2.a. Bit 1 of defaultsChanged means textStyle counts as null.
     */
    public static final void caption_vYshYoc(long color, x1.M_2 textStyle, ph.d_2 function2, D0.m_2 composer, int changed, int defaultsChanged) {
        x1.M_2 textStyle2;
        D0.q_2 composerImpl = (D0.q_2) composer;
        composerImpl.X(-1020207716);
        int $dirty = (composerImpl.e(color) ? 4 : 2) | changed;
        int styleDefault = defaultsChanged & 2;
        if (styleDefault != 0) {
            $dirty |= 48;
        } else {
            $dirty |= composerImpl.f(textStyle) ? 32 : 16;
        }
        // When bit 2 of defaultsChanged is set, the bits 7-8 slot gets 384; otherwise that slot is
        // checked against null unless changed already covers it.
        if ((defaultsChanged & 4) != 0) {
            $dirty |= 384;
        } else if ((changed & 384) == 0) {
            $dirty |= composerImpl.f(null) ? 256 : 128;
        }
        $dirty |= composerImpl.h(function2) ? 2048 : 1024;
        // 0x493 against 1170 needs bit 0 clear and the low flag set in all four slots.
        if (($dirty & 0x493) != 1170 || !composerImpl.C()) {
            if (styleDefault != 0) {
                textStyle2 = null;
            } else {
                textStyle2 = textStyle;
            }
            L0.b content = L0.c_2.b(832511270, composerImpl, new Mf.k_2(color, null, function2));
            if (textStyle2 != null) {
                composerImpl.W(286940859);
                // ($dirty >> 3) & 14 moves the textStyle flags from bits 4-5 down to bits 1-2, so
                // 32 becomes 4, and 48 fills the bits 4-5 slot.
                u0.P1_2.a(textStyle2, content, composerImpl, (($dirty >> 3) & 14) | 48);
            } else {
                composerImpl.W(286942495);
                content.invoke(composerImpl, Integer.valueOf(6));
            }
            composerImpl.p(false);
        } else {
            composerImpl.P();
            // On the skip path textStyle is kept as passed, even when defaultsChanged marks it as
            // defaulted, and that value goes to the update scope.
            textStyle2 = textStyle;
        }
        D0.w0 updateScope = composerImpl.t();
        if (updateScope != null) {
            updateScope.d = new Mf.d_2(color, textStyle2, function2, changed, defaultsChanged, 0);
        }
    }
}
