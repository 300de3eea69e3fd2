package app.core;

import androidx.compose.ui.text.style.ResolvedTextDirection;
import androidx.compose.ui.text.TextLayoutInput;
import androidx.compose.ui.text.TextLayoutResult;

/**
 * Direction-aware text utilities.
 */
public abstract class TextSelectionUtils {
    public static final int NONE = 0;
    public static final int UNSET = 0;

    /**
     * Returns getBidiRunDirection() when the offset shares its getLineForOffset() value with a neighbour, otherwise getParagraphDirection(); an empty
     * text always takes getParagraphDirection().
     */
    public static final ResolvedTextDirection getWordRange(TextLayoutResult layout, int offset) {
        TextLayoutInput text = layout.getLayoutInput();
        // For empty text the neighbour checks are skipped, so getLineForOffset() is never called with offset plus
        // or minus one.
        if (text.getText().getText().length() != 0) {
            int line = layout.getLineForOffset(offset);
            // An offset whose neighbour has the same getLineForOffset() value uses getBidiRunDirection(), every other offset uses getParagraphDirection()
            if (offset != 0 && line == layout.getLineForOffset(offset - 1)
                    || offset != text.getText().getText().length() && line == layout.getLineForOffset(offset + 1)) {
                return layout.getBidiRunDirection(offset);
            }
        }
        return layout.getParagraphDirection(offset);
    }
}
