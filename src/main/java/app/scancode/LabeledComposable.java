/*
 * Captures every argument of ScanScreenContentKt.StatusMessage so the call can be replayed as a
 * function of a Composer and an int. invoke uses the int only for its cast. It redraws
 * StatusMessage with the stored values in constructor order and passes the stored flags, with the
 * lowest bit set, through updateChangedFlags.
 */
package app.scancode;

import app.ui.components.ScanScreenContentKt;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import androidx.compose.foundation.layout.BoxScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabeledComposable implements Function2 {
    public final BoxScope changedFlags;
    public final String ellipsis;
    public final Function0 onClick;
    public final boolean isActive;
    public final Function0 trailing;
    public final boolean isEnabled;
    public final boolean isVisible;
    public final Function0 content;
    public final float offset;
    public final int flags;

    /**
     * The BoxScope is stored in the field named changedFlags; every other field keeps its
     * constructor parameter's name and is passed on in the same position.
     */
    public LabeledComposable(BoxScope modifier, String ellipsis, Function0 onClick, boolean isActive, Function0 trailing, boolean isEnabled, boolean isVisible, Function0 content, float offset, int flags) {
        this.changedFlags = modifier;
        this.ellipsis = ellipsis;
        this.onClick = onClick;
        this.isActive = isActive;
        this.trailing = trailing;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.content = content;
        this.offset = offset;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // For example, stored flags 6 become 7 before updateChangedFlags, while an odd value such
        // as 5 is left as it is by the OR.
        int updated = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        Function0 content = this.content;
        float offset = this.offset;
        ScanScreenContentKt.StatusMessage(this.changedFlags, this.ellipsis, this.onClick, this.isActive, this.trailing, this.isEnabled, this.isVisible, content, offset, composer, updated);
        return Unit.INSTANCE;
    }
}
