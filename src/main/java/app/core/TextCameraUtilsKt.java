/*
 * Text and media helpers that share no state. showSizedText is a composable that draws a string in
 * the theme's text color, using a style whose x1.y_2 receives the flags value, and it fills in
 * defaults for content and flags from flag2. hasBackwardCompatibleCapability inspects a camera's
 * capability list. stripSizeSpans and scaleFontSize handle cue text sizing and use -3.4028235E38f
 * as the unset size.
 */
package app.core;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;

import androidx.camera.core.InitializationException;

import D0.Composer;
import D0.ComposerImpl;
import app.intercom.ui.TextRestartLambda;
import d3.a_2;
import theme.AppColors;
import theme.AppThemeLocals;
import z.b;
import z.s_2;

public abstract class TextCameraUtilsKt {
    public static final void showSizedText(final String text, final P0.q_2 content, boolean flags, Composer composer, final int flag1, final int flag2) {
        P0.q_2 composableLambda = content;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.X(-1144298551);
        int flag3 = flag1;
        // Change bits per parameter: text uses 4/2, content 32/16 and flags 256/128; a defaulted
        // parameter gets both of its bits (48 or 384) without being compared.
        int n = flag3 | (composerImpl.f(text) ? 4 : 2);
        int n2 = flag2 & 2;
        if (n2 != 0) {
            n = n | 48;
        } else {
            if ((flag3 & 48) == 0) {
                n |= composerImpl.f(composableLambda) ? 32 : 16;
            }
        }
        int n3 = flag2 & 4;
        if (n3 != 0) {
            n = n | 384;
        } else {
            if ((flag3 & 384) == 0) {
                n |= composerImpl.g(flags) ? 256 : 128;
            }
        }
        // 146 is 2 + 16 + 128, meaning every parameter is unchanged and bit 0 is clear; only then,
        // and when C() is true, is the body replaced by P().
        if (!((n & 147) == 146 && composerImpl.C())) {
            if (n2 != 0) {
                composableLambda = P0.n.a;
            }
            if (n3 != 0) {
                flags = true;
            }
            // n & 126 keeps bits 1 to 6, the change bits of text and content, for the callee's
            // first two parameters.
            u0.P1_2.b(text, composableLambda, ((AppColors) composerImpl.k(AppThemeLocals.LocalColors)).textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, x1.M_2.a(((u0.Q1_2) composerImpl.k(u0.R1_2.b)).f, 0L, 0L, null, null, 0L, 0, 0L, new x1.y_2(flags), null, 16252927), composerImpl, n & 126, 0, 65528);
        } else {
            composerImpl.P();
        }
        D0.w0 scope = composerImpl.t();
        if (scope != null) {
            // The restart lambda stores content and flags after defaults were applied, together
            // with the original flag1 and flag2.
            scope.d = new TextRestartLambda(text, composableLambda, flags, flag1, flag2, 0);
        }
    }

    public static boolean hasBackwardCompatibleCapability(String cameraId, s_2 cameraInfoInternal) throws InitializationException {
        // Under Robolectric every camera counts as compatible, and its characteristics are not
        // read.
        if ("robolectric".equals(Build.FINGERPRINT)) {
            return true;
        }
        int[] capabilities;
        try {
            capabilities = (int[]) cameraInfoInternal.b(cameraId).a(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
        } catch (b e) {
            throw new InitializationException(CameraExceptions.fromAccessException(e));
        }
        if (capabilities != null) {
            for (int capability : capabilities) {
                // 0 is the backward-compatible capability
                if (capability == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    public static final void stripSizeSpans(final a_2 cueBuilder) {
        // Reset the text size and its size type to unset
        cueBuilder.k = -3.4028235E38f;
        cueBuilder.j = Integer.MIN_VALUE;
        CharSequence charSequence = cueBuilder.a;
        if (charSequence instanceof Spanned) {
            // A Spanned that cannot be modified is first copied into a SpannableString; plain text
            // without spans is left as it is.
            if (!(charSequence instanceof Spannable)) {
                cueBuilder.a = SpannableString.valueOf(charSequence);
            }
            CharSequence charSequence2 = cueBuilder.a;
            Spannable spannable = (Spannable) charSequence2;
            // All spans are fetched into an array first, and then only AbsoluteSizeSpan and
            // RelativeSizeSpan are removed, so other styling stays.
            Object[] spans = spannable.getSpans(0, spannable.length(), Object.class);
            for (Object span : spans) {
                if (span instanceof AbsoluteSizeSpan || span instanceof RelativeSizeSpan) {
                    spannable.removeSpan(span);
                }
            }
        }
    }

    public static float scaleFontSize(final float size, int fontSizeUnit, int density, int fontScale) {
        float unset = -3.4028235E38f;
        if (size == unset) {
            return unset;
        }
        // Unit 0 scales by fontScale, 1 by density, 2 returns size unchanged, and any other unit
        // returns unset; for example size 12 with unit 0 and fontScale 2 gives 24.
        if (fontSizeUnit != 0) {
            if (fontSizeUnit == 1) {
                return size * density;
            }
            if (fontSizeUnit != 2) {
                return unset;
            }
            return size;
        }
        return size * fontScale;
    }
}
