/*
 * Closure that stores seven argument values with a changed and a defaults mask and, when called
 * with a Composer and an Integer, passes the seven back to MenuComposables.MenuItem with the
 * Composer and both masks.
 */
package app.location.settings;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.core.MenuComposables;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextFieldContent implements Function2 {

    public final Modifier layout;
    public final String label;
    public final String hint;
    public final int maxLines;
    public final Function0 modifier;
    public final Float options;
    public final String selectedIndex;
    /**
     * ORed with 1 and passed through updateChangedFlags on each invoke before reaching MenuItem.
     */
    public final int changedFlags;
    /**
     * Forwarded to MenuItem unchanged as its last argument.
     */
    public final int defaultFlags;

    public TextFieldContent(Modifier layout, String label, String hint, int maxLines, Function0 modifier, Float options, String selectedIndex, int changedFlags, int defaultFlags) {
        this.layout = layout;
        this.label = label;
        this.hint = hint;
        this.maxLines = maxLines;
        this.modifier = modifier;
        this.options = options;
        this.selectedIndex = selectedIndex;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is only null-checked through getClass; the stored masks drive the
        // call instead.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int i = this.changedFlags;
        // Unlike ListItemContent, the stored changed mask is kept and combined with 1 here, so its
        // other bits reach MenuItem.
        int changedInstance = RecomposeScopeImplKt.updateChangedFlags(i | 1);
        MenuComposables.MenuItem(this.layout, this.label, this.hint, this.maxLines, this.modifier, this.options, this.selectedIndex, composer, changedInstance, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
