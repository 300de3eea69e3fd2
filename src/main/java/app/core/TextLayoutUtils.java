/*
 * Provides static helpers for text selection and layout. They turn rectangles over a text node
 * into packed offset ranges, classify code points as punctuation or whitespace, and hit-test a
 * point against a layout line. The last two helpers keep a per-view list of composition holders in
 * a view tag and dispose of them.
 */
package app.core;

import android.view.View;

import app.collections.CollectionIndexHelper;
import app.composition.CompositionTag;
import app.geometry.Offset;
import app.geometry.RectValue;
import app.layout.AutofillNode;
import app.matching.RectMatcher;
import app.platform.CompositionHolder;
import app.platform.HitOptions;
import app.sequence.SequenceIterator;
import app.textfield.TextLayoutHolder;
import app.textfield.TextNode;
import app.textlayout.LineLayout;
import app.textlayout.RectMatchers;
import app.textlayout.TextLayoutResult;
import app.textlayout.TextOffsetMapper;
import app.viewtree.ViewContentLambda;

import java.util.ArrayList;

public abstract class TextLayoutUtils {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Both rectangles are measured through computeBounds with the same i. A collapsed first range
     * returns ZERO without measuring the second.
     */
    public static final long rangeBetween(TextNode textNode, RectValue newMark, RectValue viewedAt, int i) {
        long b = computeBounds(textNode, newMark, i);
        if (TextOffsetMapper.isCollapsed(b)) {
            return TextOffsetMapper.ZERO;
        }
        long j2 = computeBounds(textNode, viewedAt, i);
        if (TextOffsetMapper.isCollapsed(j2)) {
            return TextOffsetMapper.ZERO;
        }
        // Start comes from the high half of the first range, end from the low half of the second.
        int i2 = (int) (b >> 32);
        int min = Math.min(i2, i2);
        // For example, a first range starting at 5 and a second range ending at 12 give pack(5,
        // 12).
        int i3 = (int) (j2 & 4294967295L);
        return RangeUtils.pack(min, Math.max(i3, i3));
    }

    /**
     * At a line's start or end, the paragraph direction is compared with the direction at i.
     * Elsewhere, the directions at i and i - 1 are compared. Offset i - 1 is therefore never read
     * at a line start.
     */
    public static final boolean isDirectionBoundary(LineLayout layout, int i) {
        int line = layout.lineForOffset(i);
        return !(i == layout.lineStart(line) || i == layout.lineEnd(line, false))
                ? layout.directionAt(i) != layout.directionAt(i - 1)
                : layout.paragraphDirectionAt(i) != layout.directionAt(i);
    }

    /**
     * ZERO is returned when the node has no layout holder, no layout result or no coordinates.
     * Otherwise the rectangle is moved by the node's localToWindow(0L) position before the layout
     * is queried with the default matcher.
     */
    public static final long computeBounds(TextNode textNode, RectValue localRect, int i) {
        TextLayoutHolder textLayoutHolder = textNode.layoutHolder();
        TextLayoutResult textLayoutResult = textLayoutHolder != null ? textLayoutHolder.result.layout : null;
        AutofillNode autofillNode = textNode.coordinates();
        RectMatcher matcher = RectMatchers.DEFAULT;
        if (textLayoutResult != null && autofillNode != null) {
            return textLayoutResult.rangeInRect(localRect.translate(autofillNode.localToWindow(0L)), i, matcher);
        }
        return TextOffsetMapper.ZERO;
    }

    public static final boolean isPunctuation(int i) {
        // The seven types are the Character categories for dash, start, end, connector, other,
        // initial-quote and final-quote punctuation.
        int type = Character.getType(i);
        return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21;
    }

    public static final boolean isWhitespace(int i) {
        // Character.isWhitespace excludes the no-break space U+00A0 (160), so it is added here.
        return Character.isWhitespace(i) || i == 160;
    }

    // Whitespace other than line breaks and line/paragraph separators.
    public static final boolean isInlineWhitespace(int i) {
        if (isWhitespace(i)) {
            int type = Character.getType(i);
            // Types 14 and 13 are Character.PARAGRAPH_SEPARATOR and LINE_SEPARATOR, and 10 is a
            // line feed. So a space or U+00A0 gives true, while '\n' and U+2028 give false.
            if (type != 14 && type != 13 && i != 10) {
                return true;
            }
        }
        return false;
    }

    public static final int findHitIndex(TextLayoutResult textLayoutResult, long j, HitOptions hitOptions) {
        // A null hitOptions means zero tolerance. The tolerance widens the accepted box on every
        // side.
        float g = hitOptions != null ? hitOptions.tolerance() : 0.0f;
        int c = textLayoutResult.lineForVerticalPosition(Offset.getY(j));
        // For example, with tolerance 2 and width 100, x = 101 still hits the line, but x = 103 or
        // x = -3 returns -1.
        if (Offset.getY(j) < textLayoutResult.lineTop(c) - g || Offset.getY(j) > textLayoutResult.lineBottom(c) + g
                || Offset.getX(j) < (-g) || Offset.getX(j) > textLayoutResult.width + g) {
            return -1;
        }
        return c;
    }

    public static final CompositionTag getOrCreateHolder(View view) {
        // The holder lives in the view's tag under tag_composition_holder. Repeated calls return
        // the same object, and the first call creates and stores it.
        CompositionTag compositionTag = (CompositionTag) view.getTag(R.id.tag_composition_holder);
        if (compositionTag != null) {
            return compositionTag;
        }
        CompositionTag compositionTag2 = new CompositionTag();
        view.setTag(R.id.tag_composition_holder, compositionTag2);
        return compositionTag2;
    }

    public static final void disposeCompositions(View view) {
        // The views come from the sequence built over ViewContentLambda(view, null). Each view
        // reached gets a holder tag created if it had none.
        SequenceIterator it2 = SequenceFactory.iterate(new ViewContentLambda(view, null));
        while (it2.hasNext()) {
            ArrayList arrayList = getOrCreateHolder((View) it2.next()).holders;
            // Holders are disposed from the last index down to 0.
            for (int h = CollectionIndexHelper.lastIndex(arrayList); -1 < h; h--) {
                ((CompositionHolder) arrayList.get(h)).view.disposeComposition();
            }
        }
    }
}
