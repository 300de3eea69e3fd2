/*
 * Holds the arguments of one of two RichTextKt text calls so that either call can be replayed with
 * a later Composer. The constructor chosen sets kind: the String form leads to text, and the
 * AnnotatedString form leads to annotatedText. invoke casts the shared, loosely typed fields back
 * to what that constructor stored, so a field's meaning depends on kind.
 */
package ui.autofill;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextStyle;

import java.util.Map;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.payment.RichTextKt;

public final class TextFieldLambda implements Function2 {
    public final int kind;
    public final CharSequence text;
    public final Modifier style;
    public final Object spanStyles;
    public final long color;
    public final TextStyle textMeasurer;
    public final boolean softWrap;
    public final Object onTextLayout;
    public final int maxLines;
    public final Function placeholder;
    public final int minLines;
    public final int flags;

    /**
     * For kind 0, onTextLayout holds a SpanStyle, placeholder holds a Function0, and minLines
     * holds the changed flags rather than a line count.
     */
    public TextFieldLambda(String str, Modifier modifier, Map map, long j, TextStyle textStyle, boolean z, SpanStyle spanStyle, int i, Function0 function0, int i2, int i3) {
        this.kind = 0;
        this.text = str;
        this.style = modifier;
        this.spanStyles = map;
        this.color = j;
        this.textMeasurer = textStyle;
        this.softWrap = z;
        this.onTextLayout = spanStyle;
        this.maxLines = i;
        this.placeholder = function0;
        this.minLines = i2;
        this.flags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((Integer) obj2).intValue();
                // minLines is passed as the changed argument with its lowest bit set. flags goes
                // through unchanged as the final argument.
                RichTextKt.text((String) this.text, this.style, (Map) this.spanStyles, this.color, this.textMeasurer, this.softWrap, (SpanStyle) this.onTextLayout, this.maxLines, (Function0) this.placeholder, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.minLines | 1), this.flags);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                // Here minLines is a real argument and both callback fields must be Function1.
                // Only flags is adjusted through updateChangedFlags.
                RichTextKt.annotatedText((AnnotatedString) this.text, this.color, this.textMeasurer, this.style, (Map) this.spanStyles, this.softWrap, this.maxLines, this.minLines, (Function1) this.onTextLayout, (Function1) this.placeholder, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * For kind 1, text must be an AnnotatedString, or the cast in invoke fails.
     */
    public TextFieldLambda(AnnotatedString annotatedString, long j, TextStyle textStyle, Modifier modifier, Map map, boolean z, int i, int i2, Function1 function1, Function1 function12, int i3) {
        this.kind = 1;
        this.text = annotatedString;
        this.color = j;
        this.textMeasurer = textStyle;
        this.style = modifier;
        this.spanStyles = map;
        this.softWrap = z;
        this.maxLines = i;
        this.minLines = i2;
        this.onTextLayout = function1;
        this.placeholder = function12;
        this.flags = i3;
    }
}
