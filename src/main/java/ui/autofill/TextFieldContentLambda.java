/*
 * Captures every argument of a RichTextKt.textWithCallback call so the call can be replayed later
 * with a new Composer. Invocation ignores its integer argument. It passes the stored values
 * through unchanged except the flags.
 */
package ui.autofill;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextStyle;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.payment.RichTextKt;

public final class TextFieldContentLambda implements Function2 {
    public final String text;
    public final Modifier style;
    public final Map spanStyles;
    public final long color;
    public final TextStyle textMeasurer;
    public final SpanStyle textLayoutOptions;
    public final int maxLines;
    public final Function1 onTextLayout;
    public final int flags;

    /**
     * The fields keep the parameter order of textWithCallback, so reordering either list breaks
     * the call in invoke.
     */
    public TextFieldContentLambda(String str, Modifier modifier, Map map, long j, TextStyle textStyle, SpanStyle textLayoutOptions, int i, Function1 function1, int i2) {
        this.text = str;
        this.style = modifier;
        this.spanStyles = map;
        this.color = j;
        this.textMeasurer = textStyle;
        this.textLayoutOptions = textLayoutOptions;
        this.maxLines = i;
        this.onTextLayout = function1;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The stored flags get their lowest bit set and go through updateChangedFlags before being
        // passed as the changed argument.
        RichTextKt.textWithCallback(this.text, this.style, this.spanStyles, this.color, this.textMeasurer, this.textLayoutOptions, this.maxLines, this.onTextLayout, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
