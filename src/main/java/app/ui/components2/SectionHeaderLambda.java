/*
 * Column content that lays out an optional leading slot, weighted text and a trailing slot, in
 * that order. Both slots are invoked with the same composer and a changed value of 0. The trailing
 * slot is invoked without a null check, so it must be set.
 */
package app.ui.components2;

import app.compat.calls.Padding;
import app.compat.calls.Text;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.Modifier;

// Column content: optional leading slot, weighted text, then the trailing slot.
public final class SectionHeaderLambda implements Function3 {

    public final Function2 leading;
    public final String text;
    public final long color;
    public final long fontSize;
    public final FontWeight fontWeight;
    public final long lineHeight;
    public final Function2 trailing;

    public SectionHeaderLambda(Function2 leading, String text, long color, long fontSize, FontWeight fontWeight, long lineHeight, Function2 trailing) {
        this.leading = leading;
        this.text = text;
        this.color = color;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.lineHeight = lineHeight;
        this.trailing = trailing;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        ColumnScope columnScope = (ColumnScope) scopeArg;
        Composer composer = (Composer) composerArg;
        // When the caller left bits 1 and 2 empty, 4 is added if columnScope changed and 2 if it
        // did not. Trace: 16 with an unchanged scope becomes 18, and 18 & 19 == 18, so the body
        // may skip. A changed scope gives 20, and 20 & 19 == 16, so the body runs.
        int intValue = ((Number) changedArg).intValue();
        // Skip when the scope is unchanged and the composer allows skipping.
        if ((((intValue & 6) == 0 ? (((ComposerImpl) composer).changed(columnScope) ? 4 : 2) | intValue : intValue) & 19) == 18) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        // The group wraps only the optional leading call, which keeps the slot layout consistent
        // whether or not leading is null.
        composerImpl2.startReplaceableGroup(785215763);
        Function2 leadingContent = this.leading;
        if (leadingContent != null) {
            leadingContent.invoke(composerImpl2, 0);
        }
        composerImpl2.endReplaceableGroup();
        // Weight 1.0 with fill true gives the text the column's remaining space once the
        // unweighted children are measured.
        Text.Text(this.text, columnScope.weight(Padding.padding(Modifier.Companion, 0.0f, 4, 12, 4, 1), 1.0f, true), this.color, this.fontSize, this.fontWeight, 0L, null, null, this.lineHeight, 0, false, 1, null, null, composerImpl2, 0, 3072, 56272);
        // trailing is called without a null check, so it must be non-null.
        this.trailing.invoke(composerImpl2, 0);
        return Unit.INSTANCE;
    }
}
