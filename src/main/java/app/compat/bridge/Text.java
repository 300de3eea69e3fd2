package app.compat.bridge;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;

import kotlin.jvm.functions.Function1;

/**
 * Calls of androidx.compose.material3.TextKt.Text for compiled Compose written in Kotlin, through
 * the forwarder app.compat.calls.Text (the argument list without fontStyle, fontFamily and
 * minLines, its masks counting the library's places). Kotlin hands the color over as a Color.
 */
public final class Text {
    private Text() {
    }

    /** Text with the forwarder's arguments, the color as a Color. */
    public static void Text(String text, Modifier modifier, Color color, long fontSize, FontWeight fontWeight, long letterSpacing, TextDecoration textDecoration, TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, Function1 onTextLayout, TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        app.compat.calls.Text.Text(text, modifier, app.compat.calls.Color.getValue(color), fontSize, fontWeight, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, onTextLayout, style, composer, changed, changed1, defaults);
    }

    /**
     * Text given its modifier first, then the text, color, alignment, size, weight, letter spacing
     * and line height (a title's text); the rest (decoration, overflow, wrapping, line count,
     * layout callback, style) keep the library's defaults, as does a null alignment.
     */
    public static void Text(Modifier modifier, String text, Color color, TextAlign textAlign, long fontSize, FontWeight fontWeight, long letterSpacing, long lineHeight, Composer composer, int changed, int defaults) {
        // The library's places: textDecoration 8, textAlign 9, overflow 11, softWrap 12,
        // maxLines 13, onTextLayout 14, style 15.
        int mask = (1 << 8) | (1 << 11) | (1 << 12) | (1 << 13) | (1 << 14) | (1 << 15);
        if (textAlign == null) {
            mask |= 1 << 9;
        }
        app.compat.calls.Text.Text(text, modifier, app.compat.calls.Color.getValue(color), fontSize, fontWeight, letterSpacing, null, textAlign, lineHeight, 0, true, Integer.MAX_VALUE, null, null, composer, 0, 0, mask);
    }
}
