/*
 * Three helpers live here. One is a renderer that forwards a TextItem to its content's own render
 * method. Another picks the Layout line for a text offset, with a bias at line boundaries. The
 * third converts an int to big-endian bytes. RenderTextItem uses the same 3-bit slot layout as
 * RenderItemLabel in ComposeHelpers, and adds a defaults mask $changed3 that substitutes P0.n.a
 * for the modifier and 6 and 5 for the two ints.
 */
package app.core;

import android.text.Layout;

import app.intercom.ui.AddressConfig;
import feed.TextContent;
import feed.TextContentRenderer;
import feed.TextItem;
import feed.TextRecompose;

import java.util.Set;

public abstract class ComposeTextHelpers {
    public static final void RenderTextItem(boolean byUser, TextItem item,
                                             P0.q_2 modifier, Set messageId, AddressConfig callback,
                                             int changed, int $changed1, D0.m_2 $composer, int changed2, int $changed3) {
        int $dirty;
        D0.q_2 $composer2 = (D0.q_2) $composer;
        $composer2.X(1052939135);
        if ((changed2 & 6) == 0) {
            $dirty = (($composer2.g(byUser) ? 4 : 2) | changed2);
        } else {
            $dirty = changed2;
        }
        if ((changed2 & 0x30) == 0) {
            // Bit 0x40 of changed2 selects h instead of f for the item check.
            $dirty |= (((changed2 & 0x40) == 0 ? $composer2.f(item) : $composer2.h(item)) ? 32 : 16);
        }
        // A defaulted modifier (bit 4 of $changed3) fills its slot with 0x180 without any check,
        // which still includes the lower bit the skip test requires.
        int modifierDefault = $changed3 & 4;
        if (modifierDefault != 0) {
            $dirty |= 0x180;
        } else {
            if ((changed2 & 0x180) == 0) {
                $dirty |= ($composer2.f(modifier) ? 256 : 128);
            }
        }
        if ((changed2 & 0xC00) == 0) {
            $dirty |= ($composer2.h(messageId) ? 2048 : 1024);
        }
        if ((changed2 & 0x6000) == 0) {
            $dirty |= (((changed2 & 0x8000) == 0 ? $composer2.f(callback) : $composer2.h(callback)) ? 16384 : 0x2000);
        }
        if ((changed2 & 0x30000) == 0) {
            // A defaulted int skips d() and takes the lower value 0x10000. The next slot works the
            // same way with bit 0x40 and value 0x80000.
            $dirty |= ((($changed3 & 0x20) == 0 && $composer2.d(changed)) ? 0x20000 : 0x10000);
        }
        if ((changed2 & 0x180000) == 0) {
            $dirty |= ((($changed3 & 0x40) == 0 && $composer2.d($changed1)) ? 1048576 : 0x80000);
        }
        P0.q_2 modifier2;
        // Skips when bit 0 is clear, every slot has its lower bit set, and C() is true; modifier2
        // then stays as passed.
        if (($dirty & 0x92493) == 599186 && $composer2.C()) {
            $composer2.P();
            modifier2 = modifier;
        } else {
            $composer2.R();
            if ((changed2 & 1) != 0 && !$composer2.A()) {
                $composer2.P();
                if (($changed3 & 0x20) != 0) {
                    // 0xFFF8FFFF clears bits 16 to 18, the slot of changed, and 0xFFC7FFFF clears
                    // bits 19 to 21, the slot of $changed1, whenever those ints were defaulted.
                    $dirty &= 0xFFF8FFFF;
                }
                if (($changed3 & 0x40) != 0) {
                    $dirty &= 0xFFC7FFFF;
                }
                modifier2 = modifier;
            } else {
                if (modifierDefault != 0) {
                    modifier2 = P0.n.a;
                } else {
                    modifier2 = modifier;
                }
                if (($changed3 & 0x20) != 0) {
                    $dirty &= 0xFFF8FFFF;
                    changed = 6;
                }
                if (($changed3 & 0x40) != 0) {
                    $dirty &= 0xFFC7FFFF;
                    $changed1 = 5;
                }
            }
            $composer2.q();
            // Items whose identifier is in messageId draw nothing. Content that is not a
            // TextContentRenderer also draws nothing, with no error.
            if (!messageId.contains(item.getIdentifier())) {
                TextContent content = item.content();
                TextContentRenderer renderer;
                if (content instanceof TextContentRenderer) {
                    renderer = (TextContentRenderer) content;
                } else {
                    renderer = null;
                }
                if (renderer != null) {
                    // The mask handed on keeps bits 1 to 21 only, dropping bit 0 and anything
                    // above the seven slots.
                    renderer.render(byUser, item, modifier2, messageId, callback, changed, $changed1, $composer2, $dirty & 0x3FFFFE);
                }
            }
        }
        D0.w0 endRestartGroup = $composer2.t();
        if (endRestartGroup != null) {
            // Records modifier2 (P0.n.a if defaulted), the possibly defaulted ints, and the
            // original changed2 and $changed3.
            endRestartGroup.d = new TextRecompose(byUser, item, modifier2, messageId, callback, changed, $changed1, changed2, $changed3);
        }
    }

    public static final int findLineForOffset(Layout layout, int i2, boolean upstream) {
        int lineForOffset;
        if (i2 <= 0) {
            lineForOffset = 0;
        } else {
            if (i2 >= layout.getText().length()) {
                lineForOffset = layout.getLineCount() - 1;
            } else {
                lineForOffset = layout.getLineForOffset(i2);
                int lineStart = layout.getLineStart(lineForOffset);
                int lineEnd = layout.getLineEnd(lineForOffset);
                // Offsets strictly inside a line return that line at once.
                if (!(lineStart == i2 || lineEnd == i2)) {
                    return lineForOffset;
                }
                if (lineStart == i2) {
                    lineForOffset = upstream ? lineForOffset - 1 : lineForOffset;
                } else {
                    lineForOffset = upstream ? lineForOffset : lineForOffset + 1;
                }
            }
        }
        return lineForOffset;
    }

    /**
     * Big-endian order: 0x01020304 gives {1, 2, 3, 4}, and -1 gives four bytes of -1.
     */
    public static byte[] intToBytes(int value) {
        return new byte[]{(byte) (value >>> 24), (byte) ((value >>> 16) & 0xFF), (byte) ((value >>> 8) & 0xFF), (byte) (value & 0xFF)};
    }
}
