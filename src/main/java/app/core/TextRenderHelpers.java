/*
 * Label and text helpers. One renders a ChatLabel's resolved text at a size through
 * TextCameraUtilsKt.showSizedText. One extracts a lower-case file extension. One reports whether
 * an annotated string has a span of type x1.m_2 that g_2.c accepts over the text range.
 */
package app.core;

import java.util.List;
import java.util.Locale;

import app.ui.payment.ContextLabelKt;
import kotlin.jvm.functions.Function1;
import labels.ChatLabel;
import labels.LabelRecompose;
import app.checkout.CheckoutMapper;
import strings.StringChecks;

public abstract class TextRenderHelpers {
    public static final void RenderLabel(ChatLabel item, P0.q_2 modifier,
                                          D0.m_2 composer, int changed) {
        Object proceeded;
        String resolveLabel;
        D0.q_2 $composer2 = (D0.q_2) composer;
        $composer2.X(-1190130307);
        // Both composer checks always run; the body is skipped only when bits 0x13 of the combined
        // flags equal 18, meaning bit 0 is clear and the lower bits of both slots are set, and C()
        // is true.
        if (((($composer2.h(item) ? 4 : 2) | changed | ($composer2.f(modifier) ? 32 : 16)) & 0x13) == 18 && $composer2.C()) {
            $composer2.P();
        } else {
            resolveLabel = ContextLabelKt.resolveLabel(item.text, $composer2);
            $composer2.V(-862935480);
            // When L returns D0.l_2.a, a CheckoutMapper(18) is made and passed to f0. Otherwise
            // the object L returned is used as the function.
            proceeded = $composer2.L();
            if (proceeded == D0.l_2.a) {
                proceeded = new CheckoutMapper(18);
                $composer2.f0(proceeded);
            }
            Function1 function = (Function1) proceeded;
            $composer2.p(false);
            TextCameraUtilsKt.showSizedText(resolveLabel, v1.l_2.a(modifier, true, function), false, $composer2, 0, 4);
        }
        D0.w0 endRestartGroup = $composer2.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new LabelRecompose(item, modifier, changed, 2);
        }
    }

    public static String fileExtensionOf(String path) {
        int lastIndexOf;
        String str = "";
        // Takes the text after the last dot of the whole path, lower-cased with Locale.US and
        // trimmed: "Photo.JPG " gives "jpg", "a.tar.gz" gives "gz" and "dir.v2/file" gives
        // "v2/file". An input with no dot gives "".
        if (StringChecks.isNonEmpty(path) && (lastIndexOf = path.lastIndexOf(".")) != -1) {
            str = path.substring(lastIndexOf + 1).toLowerCase(Locale.US).trim();
        }

        return str;
    }

    public static final boolean hasLinkSpan(x1.f_2 annotatedString) {
        int length = annotatedString.a.length();
        List spans = annotatedString.d;
        if (spans != null) {
            int size = spans.size();
            for (int i = 0; i < size; i++) {
                x1.d_2 range = (x1.d_2) spans.get(i);
                // A span qualifies when its a field is an x1.m_2 and x1.g_2.c accepts 0, the text
                // length and the span's b and c. A null span list yields false.
                if (range.a instanceof x1.m_2 && x1.g_2.c(0, length, range.b, range.c)) {
                    return true;
                }
            }
        }
        return false;
    }
}
