/*
 * Captures the arguments of one TaxiRouteScreenKt.TaxiScreen call so that the call can be made
 * again from a composer. Invoking it forwards all seventeen stored values, the given composer, and
 * changed flags derived from the constant 1.
 */
package app.taxi3;

import app.core.TaxiRouteScreenKt;

import app.compose.ComposeContext;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.strings.StringResolver;

import app.snapshot.StateList;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TaxiScreenWrapper implements Function2 {

    public final StringResolver title;

    /**
     * items reaches TaxiScreen as the same List object, not a copy.
     */
    public final List items;

    public final boolean showScrollbar;

    public final Function1 contentPadding;

    public final boolean selected;

    public final Function0 onPrimaryAction;

    public final Function1 onSecondaryAction;

    public final Function0 secondaryLabel;

    public final Function0 contentDescription;

    public final int index;

    public final Function0 selectionMode;

    /**
     * hasHeaderOverlay holds a StateList, not a boolean, and is passed through unchanged.
     */
    public final StateList hasHeaderOverlay;

    public final Function2 content;

    public final Function1 enabled;

    public final Function2 spacing;

    public final int count;

    public final boolean flag;

    /**
     * i becomes index, i2 becomes count and the boolean z becomes flag.
     */
    public TaxiScreenWrapper(StringResolver title, List items, boolean showScrollbar, Function1 contentPadding, boolean selected, Function0 onPrimaryAction, Function1 onSecondaryAction, Function0 secondaryLabel, Function0 contentDescription, int i, Function0 selectionMode, StateList hasHeaderOverlay, Function2 content, Function1 enabled, Function2 spacing, int i2, boolean z, int i3) {
        this.title = title;
        this.items = items;
        this.showScrollbar = showScrollbar;
        this.contentPadding = contentPadding;
        this.selected = selected;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.secondaryLabel = secondaryLabel;
        this.contentDescription = contentDescription;
        this.index = i;
        this.selectionMode = selectionMode;
        this.hasHeaderOverlay = hasHeaderOverlay;
        this.content = content;
        this.enabled = enabled;
        this.spacing = spacing;
        this.count = i2;
        this.flag = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext composer = (ComposeContext) obj;
        ((Integer) obj2).getClass();
        // The flags come from updateChangedFlags(1) alone, so they are the same on every
        // invocation whatever the constructor received.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Arguments go in constructor order, so reordering a field here or in the constructor
        // shifts what TaxiScreen receives.
        TaxiRouteScreenKt.TaxiScreen(this.title, this.items, this.showScrollbar, this.contentPadding, this.selected, this.onPrimaryAction, this.onSecondaryAction, this.secondaryLabel, this.contentDescription, this.index, this.selectionMode, this.hasHeaderOverlay, this.content, this.enabled, this.spacing, this.count, this.flag, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
